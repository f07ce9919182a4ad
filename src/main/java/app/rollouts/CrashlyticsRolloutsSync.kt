/*
 * Reacts to each rollout state change by turning every rollout assignment into a
 * RolloutAssignmentEntry. The whole list goes to the user metadata in one update, and the change
 * is then logged.
 */
package app.rollouts

import metadata.RolloutAssignmentEntry
import metadata.UserMetadata
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

/**
 * Copies the rollout assignments of the current rollouts state into the
 * Crashlytics user metadata.
 */
class CrashlyticsRolloutsSync(private val userMetadata: UserMetadata) : RolloutsStateListener {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        // If there are no rollout assignments, an empty list is still passed on.
        userMetadata.updateRolloutsState(
            rolloutsState.rolloutAssignments.map {
                RolloutAssignmentEntry.create(
                    it.rolloutId,
                    it.parameterKey,
                    it.parameterValue,
                    it.variantId,
                    it.templateVersion,
                )
            },
        )
        CrashlyticsLogger.getLogger().log("Updated Crashlytics Rollout State")
    }
}
