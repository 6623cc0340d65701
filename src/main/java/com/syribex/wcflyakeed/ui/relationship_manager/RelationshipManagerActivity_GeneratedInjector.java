/*
 * Declares one method an injector implements to fill a RelationshipManagerActivity.
 */
package com.syribex.wcflyakeed.ui.relationship_manager;

public interface RelationshipManagerActivity_GeneratedInjector {
  void injectRelationshipManagerActivity(RelationshipManagerActivity relationshipManagerActivity);
}
