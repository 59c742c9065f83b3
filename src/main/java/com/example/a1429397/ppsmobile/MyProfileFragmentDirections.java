/*
 * Supplies the NavDirections for the action from the profile screen to the change-password screen;
 * the private constructor prevents instances, and the action carries no arguments.
 */
package com.example.a1429397.ppsmobile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MyProfileFragmentDirections {
  private MyProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToChangePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_changePasswordFragment);
  }
}
