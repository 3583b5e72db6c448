// Stand-in for GregTech's dust item (dusts by damage).
package gregtechmod.common.items;

import gregtechmod.api.items.GT_Generic_Item;

public class GT_MetaItem_Dust extends GT_Generic_Item {
    public static GT_MetaItem_Dust instance;

    public GT_MetaItem_Dust(int id) {
        super(id);
        instance = this;
    }
}
