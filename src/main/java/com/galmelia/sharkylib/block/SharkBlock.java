/*
 * Subclass of Block that adds no members and behaves as Block.
 */
package com.galmelia.sharkylib.block;

import net.minecraft.world.level.block.Block;

public class SharkBlock extends Block {
}
