// Stand-in for NeoForge: one post lets every joined register create its entries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
