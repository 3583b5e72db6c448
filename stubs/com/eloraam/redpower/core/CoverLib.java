// Stand-in for RedPower's microblock library: the cover plate block.
package com.eloraam.redpower.core;

import net.minecraft.block.Block;

public class CoverLib {
    public static Block blockCoverPlate;
}
