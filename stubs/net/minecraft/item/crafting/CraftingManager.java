// Stand-in for Minecraft's CraftingManager: the one live list of crafting recipes.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

public class CraftingManager {
    private static final CraftingManager instance = new CraftingManager();
    /**
     * Starts empty; Minecraft's manager fills it with the game's recipes when created.
     */
    private final List recipes = new ArrayList();

    public static CraftingManager getInstance() { return instance; }

    public List getRecipeList() { return recipes; }
}
