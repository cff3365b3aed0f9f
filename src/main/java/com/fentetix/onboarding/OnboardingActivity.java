/*
 * Hosts the onboarding navigation flow and picks where it starts from the account type carried in
 * the launching intent. onCreate sets the layout, finds the nav host fragment, inflates the
 * onboarding graph and switches the start destination to the corporate access screen only for
 * AccountType.CORPORATE. The Companion builds the launch intents. When the type is null, the
 * existing task is cleared and no extra is sent. Otherwise the type is put under the same key that
 * onCreate reads.
 */
package com.fentetix.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentKt;

import com.fentetix.bolt.domain.enums.AccountType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnboardingActivity extends OnboardingBaseActivity {

	public static final Companion Companion = new Companion(null);

  /**
   * Mask 2 makes start$default substitute AccountType.NONE, so this launch carries an extra and
   * adds no task flags.
   */
  public static void start(Context context) {
    Companion.start$default(Companion, context, null, 2, null);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(OnboardingLayouts.activityLayout);
    Fragment navHostFragment = this.getSupportFragmentManager().findFragmentById(OnboardingIds.navHostFragment);
    if (navHostFragment == null) {
      // The nav host lives in the layout set just above, so setContentView has to run first or
      // this throws.
      throw new IllegalArgumentException("Required value was null.".toString());
    } else {
      NavController navController = FragmentKt.findNavController(navHostFragment);
      NavGraph graph = navController.getNavInflater().inflate(NavGraphResources.onboardingNavGraph);
      Intent intent = this.getIntent();
      Serializable accountType = null;
      Serializable extra;
      if (intent != null) {
        extra = intent.getSerializableExtra("KEY_NEW_ACCOUNT_TYPE");
      } else {
        extra = null;
      }

      // A missing intent, a missing extra or a value of another type all leave accountType null,
      // which keeps the graph's own start destination.
      if (extra instanceof AccountType) {
        accountType = extra;
      }

      if ((AccountType)accountType == AccountType.CORPORATE) {
        graph.setStartDestination(OnboardingIds.corporateAccessFragment);
      }

      // The start destination is changed before setGraph, because setGraph navigates to whatever
      // start destination the graph holds at that moment.
      navController.setGraph(graph);
    }
  }

  public static final class Companion {
      private Companion() {
      }

      public static void start$default(com.fentetix.onboarding.OnboardingActivity.Companion companion, Context context, AccountType type, int mask, Object marker) {
         // Bit 2 marks the type argument as omitted by the caller.
         if ((mask & 2) != 0) {
            type = AccountType.NONE;
         }

         companion.start(context, type);
      }

      public final void start(Context context, AccountType type) {
         Intent intent = new Intent(context, OnboardingActivity.class);
         // With a null type, onCreate finds no extra and the graph keeps its default start
         // destination.
         if (type == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         } else {
            intent.putExtra("KEY_NEW_ACCOUNT_TYPE", (Serializable)type);
         }

         // A null context silently starts nothing.
         if (context != null) {
            context.startActivity(intent);
         }

      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
