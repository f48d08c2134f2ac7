/*
 * Contract for add-ons that receive the shared context once, when registered.
 */
package com.galmelia.sharkylib.api;

public interface SharkyLibExtension {
    void initialize(SharkyLibContext context);
}
