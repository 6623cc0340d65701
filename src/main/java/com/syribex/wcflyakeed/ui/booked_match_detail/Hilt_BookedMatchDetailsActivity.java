/*
 * Base class for BookedMatchDetailsActivity that wires in its dependencies when a Context becomes
 * available. The constructor registers a context listener that calls inject. inject casts the
 * lazily created component to BookedMatchDetailsActivity_GeneratedInjector and injects this
 * activity at most once. The default view-model factory is wrapped so that Hilt can supply view
 * models.
 */
package com.syribex.wcflyakeed.ui.booked_match_detail;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BookedMatchDetailsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject against running twice; it is touched only in inject.
   */
  private boolean injected = false;

  Hilt_BookedMatchDetailsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the activity gains its Context, which is the point where the
    // component manager can build the component.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the volatile read skips the lock once a manager exists, and the
    // check under componentManagerLock keeps creation to a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Marking injected first turns every later call into a no-op.
    if (!injected) {
      injected = true;
      ((BookedMatchDetailsActivity_GeneratedInjector) this.generatedComponent()).injectBookedMatchDetailsActivity(UnsafeCasts.<BookedMatchDetailsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for view models that Hilt's factory does not cover.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
