// Stand-in for Minecraft's Item: an item under its ID, found again through itemsList.
package net.minecraft.item;

public class Item {
    public static final Item[] itemsList = new Item[32000];
    public static final Item diamond = new Item(264);
    public final int itemID;

    public Item(int id) {
        // Minecraft adds 256 to the given ID for both itemID and the itemsList index; this stub
        // uses the ID as given.
        itemID = id;
        itemsList[id] = this;
    }
}
