// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private Item item;
    private int damage;

    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == null; }
    public Item getItem() { return item; }
    public int getDamageValue() { return damage; }

    /** Wears the stack; an item of durability 0 never wears, and a stack worn to its durability breaks. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Ignores Unbreaking and creative mode, unlike Minecraft.
        if (item == null || item.durability == 0) return;
        damage += amount;
        if (damage >= item.durability) item = null;
    }
}
