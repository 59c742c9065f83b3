/*
 * Carries a fragment's one navigation argument, coupon_generationLink, between a Bundle and a
 * typed holder. fromBundle reads the key if it is present, and toBundle writes it back only when
 * it was set. Builder collects the value, and build copies it into a new instance. Values sit in a
 * raw HashMap keyed by the argument name, so a missing key and a stored value are distinct states
 * that equals compares.
 */
package com.example.a1429397.ppsmobile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReportWebViewFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private ReportWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ReportWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReportWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReportWebViewFragmentArgs __result = new ReportWebViewFragmentArgs();
    // Setting the class loader before reading lets the Bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(ReportWebViewFragmentArgs.class.getClassLoader());
    // A bundle without the key still succeeds, giving an instance with an empty map whose getter
    // then returns null.
    if (bundle.containsKey("coupon_generationLink")) {
      String couponGenerationLink;
      couponGenerationLink = bundle.getString("coupon_generationLink");
      // A key present with a null value is rejected here and in the Builder setter, so the map
      // never holds a null link.
      if (couponGenerationLink == null) {
        throw new IllegalArgumentException("Argument \"coupon_generationLink\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("coupon_generationLink", couponGenerationLink);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCouponGenerationLink() {
    return (String) arguments.get("coupon_generationLink");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("coupon_generationLink")) {
      String couponGenerationLink = (String) arguments.get("coupon_generationLink");
      __result.putString("coupon_generationLink", couponGenerationLink);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReportWebViewFragmentArgs that = (ReportWebViewFragmentArgs) object;
    // Key presence is compared first, so an instance without the argument differs from one that
    // has it. The values are then compared with null handled on both sides.
    if (arguments.containsKey("coupon_generationLink") != that.arguments.containsKey("coupon_generationLink")) {
      return false;
    }
    if (getCouponGenerationLink() != null ? !getCouponGenerationLink().equals(that.getCouponGenerationLink()) : that.getCouponGenerationLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the link's hash with multiplier 31, counting a missing link as 0,
    // so equal instances hash alike.
    result = 31 * result + (getCouponGenerationLink() != null ? getCouponGenerationLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReportWebViewFragmentArgs{"
        + "couponGenerationLink=" + getCouponGenerationLink()
        + "}";
  }

  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(ReportWebViewFragmentArgs original) {
      // Copies the entries into the builder's own map, so setting values on the builder leaves the
      // original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ReportWebViewFragmentArgs build() {
      // The constructor copies the map, so the same builder can be changed and built again without
      // altering earlier results.
      ReportWebViewFragmentArgs result = new ReportWebViewFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCouponGenerationLink(@NonNull String couponGenerationLink) {
      if (couponGenerationLink == null) {
        throw new IllegalArgumentException("Argument \"coupon_generationLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coupon_generationLink", couponGenerationLink);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCouponGenerationLink() {
      return (String) arguments.get("coupon_generationLink");
    }
  }
}
