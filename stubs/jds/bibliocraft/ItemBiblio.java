// Stand-in for BiblioCraft's items: an item whose class is BiblioCraft's.
package jds.bibliocraft;

import net.minecraft.item.Item;

public class ItemBiblio extends Item {
    public ItemBiblio(int id) { super(id); }
}
