package com.calnoria.item;

import net.minecraft.world.item.Item;

/**
 * Plain item. Its behavior comes only from the Properties passed in.
 */
public class ExcaliburMorganItem extends Item {
    public ExcaliburMorganItem(Properties properties) {
        super(properties);
    }
}
