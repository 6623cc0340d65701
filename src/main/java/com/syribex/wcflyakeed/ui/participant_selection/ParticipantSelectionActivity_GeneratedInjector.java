/*
 * Declares one method an injector implements to supply a ParticipantSelectionActivity's
 * dependencies.
 */
package com.syribex.wcflyakeed.ui.participant_selection;

public interface ParticipantSelectionActivity_GeneratedInjector {
  void injectParticipantSelectionActivity(
      ParticipantSelectionActivity participantSelectionActivity);
}
