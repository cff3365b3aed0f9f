/*
 * Stand-in for UpdateConfiguration of fotoapparat (io.fotoapparat:fotoapparat), which no registry
 * here serves (it drives the camera device). A change to a running camera's configuration; null
 * leaves a setting as it is.
 */
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash

class UpdateConfiguration(
    val flashMode: ((Iterable<Flash>) -> Flash?)? = null
)
