package app.resources2;

/**
 * Drawable resource ids as compile-time constants; each must equal the id in the generated
 * resource table or the wrong image loads.
 */
public final class DrawableIds {
    /**
     * Constants are listed in pairs rather than by value, so do not assume neighbouring lines hold
     * neighbouring ids.
     */
    public static final int icon_0226 = 2131231270;
    public static final int icon_02b8 = 2131231416;
    public static final int icon_0227 = 2131231271;
    public static final int icon_02b9 = 2131231417;
    public static final int icon_0228 = 2131231272;
    public static final int icon_02ba = 2131231418;
    public static final int icon_0229 = 2131231273;
    public static final int icon_02bb = 2131231419;
    public static final int icon_022a = 2131231274;
    public static final int icon_02bc = 2131231420;
    public static final int icon_022b = 2131231275;
    public static final int icon_02bd = 2131231421;
    public static final int icon_022c = 2131231276;
    public static final int icon_02be = 2131231422;
    public static final int icon_022d = 2131231277;
    public static final int icon_02bf = 2131231423;
    public static final int icon_022e = 2131231278;
    public static final int icon_02c0 = 2131231424;
    public static final int icon_0270 = 2131231344;
    public static final int icon_02c1 = 2131231425;
    public static final int icon_0271 = 2131231345;
    public static final int icon_02c2 = 2131231426;
    public static final int icon_0272 = 2131231346;
    public static final int icon_02c3 = 2131231427;
    public static final int icon_0273 = 2131231347;
    public static final int icon_02c4 = 2131231428;
    public static final int icon_0274 = 2131231348;
    public static final int icon_02c5 = 2131231429;
    public static final int icon_0275 = 2131231349;
    public static final int icon_02c6 = 2131231430;
    public static final int icon_0276 = 2131231350;
    public static final int icon_02c7 = 2131231431;
    public static final int icon_0277 = 2131231351;
    public static final int icon_02c8 = 2131231432;
    public static final int icon_0278 = 2131231352;
    public static final int icon_02c9 = 2131231433;
    public static final int icon_0279 = 2131231353;
    public static final int icon_02ca = 2131231434;
    public static final int icon_027a = 2131231354;
    public static final int icon_02cb = 2131231435;
    public static final int icon_027b = 2131231355;
    public static final int icon_02cc = 2131231436;
    public static final int icon_0292 = 2131231378;
    public static final int icon_02cd = 2131231437;
    public static final int icon_0294 = 2131231380;
    public static final int icon_02ce = 2131231438;
    public static final int icon_029b = 2131231387;
    public static final int icon_02cf = 2131231439;
    public static final int icon_029c = 2131231388;
    public static final int icon_02d0 = 2131231440;
    public static final int icon_029d = 2131231389;
    public static final int icon_02d1 = 2131231441;
    /**
     * Ids here are not contiguous, so no code should iterate these by adding one to a previous id.
     */
    public static final int icon_009a = 2131230874;
    public static final int icon_029e = 2131231390;
    public static final int icon_02d2 = 2131231442;
    public static final int icon_009b = 2131230875;
    public static final int icon_029f = 2131231391;
    public static final int icon_02d4 = 2131231444;
    public static final int icon_009c = 2131230876;
    public static final int icon_02a0 = 2131231392;
    public static final int icon_02d5 = 2131231445;
    /**
     * BaseFragment returns this id as the default drawer icon for any fragment that does not
     * override getIconRes.
     */
    public static final int icon_00b5 = 2131230901;
    public static final int icon_02a1 = 2131231393;
    public static final int icon_02d6 = 2131231446;
    public static final int icon_0204 = 2131231236;
    public static final int icon_02a2 = 2131231394;
    public static final int icon_02d7 = 2131231447;
    public static final int icon_020c = 2131231244;
    public static final int icon_02a3 = 2131231395;
    public static final int icon_02d8 = 2131231448;
    public static final int icon_020d = 2131231245;
    public static final int icon_02a4 = 2131231396;
    public static final int icon_02d9 = 2131231449;
    public static final int icon_020e = 2131231246;
    public static final int icon_02a5 = 2131231397;
    public static final int icon_02da = 2131231450;
    public static final int icon_0210 = 2131231248;
    public static final int icon_02a6 = 2131231398;
    public static final int icon_02dd = 2131231453;
    public static final int icon_0211 = 2131231249;
    public static final int icon_02a7 = 2131231399;
    public static final int icon_02de = 2131231454;
    public static final int icon_0212 = 2131231250;
    public static final int icon_02a8 = 2131231400;
    public static final int icon_02df = 2131231455;
    public static final int icon_0213 = 2131231251;
    public static final int icon_02a9 = 2131231401;
    public static final int icon_02e1 = 2131231457;
    public static final int icon_0214 = 2131231252;
    public static final int icon_02aa = 2131231402;
    public static final int icon_02e2 = 2131231458;
    public static final int icon_0215 = 2131231253;
    public static final int icon_02ab = 2131231403;
    public static final int icon_02e3 = 2131231459;
    public static final int icon_0216 = 2131231254;
    public static final int icon_02ac = 2131231404;
    public static final int icon_02e4 = 2131231460;
    public static final int icon_0217 = 2131231255;
    public static final int icon_02ad = 2131231405;
    public static final int icon_02e5 = 2131231461;
    public static final int icon_0218 = 2131231256;
    public static final int icon_02ae = 2131231406;
    public static final int icon_021a = 2131231258;
    public static final int icon_02af = 2131231407;
    public static final int icon_021b = 2131231259;
    public static final int icon_02b0 = 2131231408;
    public static final int icon_021c = 2131231260;
    public static final int icon_02b1 = 2131231409;
    public static final int icon_021d = 2131231261;
    public static final int icon_02b2 = 2131231410;
    public static final int icon_021e = 2131231262;
    public static final int icon_02b3 = 2131231411;
    public static final int icon_0221 = 2131231265;
    public static final int icon_02b4 = 2131231412;
    public static final int icon_0222 = 2131231266;
    public static final int icon_02b5 = 2131231413;
    public static final int icon_0224 = 2131231268;
    public static final int icon_02b6 = 2131231414;
    public static final int icon_0225 = 2131231269;
    public static final int icon_02b7 = 2131231415;
}
