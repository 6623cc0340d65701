/*
 * Declares one method a component calls to inject a MoreFragment.
 */
package com.syribex.wcflyakeed.ui.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
