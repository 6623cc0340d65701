/*
 * Declares one method an injector implements to fill a ProfileFragment.
 */
package com.syribex.wcflyakeed.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
