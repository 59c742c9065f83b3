/*
 * Supplies static factories that wrap navigation-graph action ids in ActionOnlyNavDirections, so
 * the main dashboard can move to other destinations without passing any arguments.
 */
package com.DraroTix;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tcs.pps.R;

public class MainDashboardFragmentDirections {
  /**
   * Private so the class is never instantiated and serves only as a holder of the static
   * factories.
   */
  private MainDashboardFragmentDirections() {
  }

  public static NavDirections actionNavMainDashboardToNavProcModules2() {
    return new ActionOnlyNavDirections(R.id.action_nav_mainDashboard_to_nav_procModules2);
  }

  public static NavDirections actionNavMainDashboardToNavProcRModules() {
    return new ActionOnlyNavDirections(R.id.action_nav_mainDashboard_to_nav_procRModules);
  }

  public static NavDirections actionNavMainDashboardToNavReports() {
    return new ActionOnlyNavDirections(R.id.action_nav_mainDashboard_to_nav_reports);
  }

  public static NavDirections actionNavHomeToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_myProfileFragment);
  }
}
