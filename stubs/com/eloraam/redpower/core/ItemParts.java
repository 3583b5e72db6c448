// Stand-in for RedPower's items (gems, ingots): an item whose class is RedPower's.
package com.eloraam.redpower.core;

import net.minecraft.item.Item;

public class ItemParts extends Item {
    public ItemParts(int id) { super(id); }
}
