// Stand-in for GregTech's material item (ingots, gems, plates by damage).
package gregtechmod.common.items;

import gregtechmod.api.items.GT_Generic_Item;

public class GT_MetaItem_Material extends GT_Generic_Item {
    public static GT_MetaItem_Material instance;

    public GT_MetaItem_Material(int id) {
        super(id);
        instance = this;
    }
}
