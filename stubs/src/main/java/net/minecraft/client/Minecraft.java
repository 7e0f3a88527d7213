// Stand-in for Minecraft's client: an integrated server, a level of twins, keys, the game mode, the tick and the frame.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

/**
 * Unlike Minecraft, whose integrated server ticks on its own thread and sends entities,
 * inventories and Fabric attachments to the client as packets, this stub runs one server tick
 * inside each client tick. It then copies server entities onto client twins directly, and key
 * input goes straight to the server player.
 */
public class Minecraft {
    private static final KeyMapping KEY_SHIFT = new KeyMapping("key.sneak", InputConstants.KEY_LSHIFT, KeyMapping.Category.MOVEMENT);
    private static Minecraft instance;
    private final UUID profileId = UUID.randomUUID();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final SoundManager soundManager = new SoundManager();
    private final Map<Object, ItemStack> sent = new HashMap<>();
    private int sentSlot = -1;
    private MinecraftServer server;
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public final Font font = new Font();
    public final Hud hud;
    public final GameRenderer gameRenderer;

    static { KeyMapping.ALL.add(KEY_SHIFT); }

    public Minecraft() {
        Bootstrap.bootStrap();
        instance = this;
        hud = new Hud(this);
        gameRenderer = new GameRenderer(this);
    }

    public static Minecraft getInstance() { return instance; }
    public SoundManager getSoundManager() { return soundManager; }
    public MinecraftServer getSingleplayerServer() { return server; }
    /**
     * Minecraft's client holds no direct handle on its server player; here it is looked up in the
     * integrated server's player list by the profile id.
     */
    public ServerPlayer getServerPlayer() { return server.getPlayerList().getPlayer(profileId); }
    public void execute(Runnable task) { tasks.add(task); }

    /** Starts the integrated server and joins it. */
    public void openWorld() {
        server = new MinecraftServer();
        level = new ClientLevel(server.overworld());
        gameMode = new MultiPlayerGameMode(this);
        joinWorld();
    }

    public void joinWorld() { attach(server.getPlayerList().placeNewPlayer(profileId, this)); }
    public void leaveWorld() { server.getPlayerList().remove(getServerPlayer()); player.discard(); player = null; }
    public void respawn() { player.discard(); attach(server.getPlayerList().respawn(getServerPlayer())); }

    private void attach(ServerPlayer serverPlayer) {
        player = new LocalPlayer(level);
        player.setId(serverPlayer.getId());
        player.setUUID(profileId);
        level.addFreshEntity(player);
        sent.clear();
        sentSlot = -1;
        sendAttachments(serverPlayer);
    }

    private void sendAttachments(Entity entity) {
        for (AttachmentType<?> type : List.copyOf(entity.attachments.keySet())) server.sendAttachment(getServerPlayer(), entity, type);
    }

    /** A synced attachment's bytes from the server, decoded onto the entity's twin. */
    public <A> void receiveAttachment(int entityId, AttachmentType<A> type, RegistryFriendlyByteBuf buf) {
        Entity twin = level == null ? null : level.getEntity(entityId);
        if (twin != null) twin.setAttached(type, buf.readBoolean() ? type.syncCodec().decode(buf) : null);
    }

    /** One game tick: the server's, the twins brought in step, then the client's. */
    public void tick() {
        server.tickServer();
        syncTwins();
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        if (player != null && KEY_SHIFT.isDown() != player.isShiftKeyDown()) {
            player.setShiftKeyDown(KEY_SHIFT.isDown());
            getServerPlayer().setShiftKeyDown(KEY_SHIFT.isDown());
        }
        level.tickEntities();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void runTicks(int ticks) { for (int i = 0; i < ticks; i++) tick(); }

    /** Twins of the server's entities, made through their types and given position, rotation, motion, held items and item use. */
    private void syncTwins() {
        for (Entity twin : level.entitiesForRendering()) {
            Entity source = server.overworld().getEntity(twin.getId());
            if (source == null || source.isRemoved()) twin.discard();
        }
        for (Entity source : server.overworld().getAllEntities()) {
            if (source.isRemoved()) continue;
            Entity twin = level.getEntity(source.getId());
            if (twin == null) {
                twin = source.getType().create(level);
                twin.setId(source.getId());
                twin.setUUID(source.getUUID());
                level.addFreshEntity(twin);
                sendAttachments(source);
            }
            twin.setPos(source.position());
            twin.setYRot(source.getYRot());
            twin.setXRot(source.getXRot());
            twin.setDeltaMovement(source.getDeltaMovement());
            twin.setInvisible(source.isInvisible());
            // Minecraft's client entities count their own ticks from when they were added on the
            // client; here the twin takes the server entity's count every tick.
            twin.tickCount = source.tickCount;
            if (source instanceof LivingEntity s && twin instanceof LivingEntity t) {
                t.setHealth(s.getHealth());
                if (twin == player) syncInventory((Player) s);
                else {
                    for (EquipmentSlot slot : EquipmentSlot.values()) t.setItemSlot(slot, s.getItemBySlot(slot).copy());
                    if (!s.isUsingItem()) t.stopUsingItem();
                    else if (!t.isUsingItem()) t.startUsingItem(s.getUsedItemHand());
                }
            }
            if (source instanceof AbstractArrow s && twin instanceof AbstractArrow t) t.setPickupItemStack(s.getPickupItemStackOrigin().copy());
        }
    }

    /** The local player takes a stack, the selected slot or worn armour only when the server's changed since it was last sent. */
    private void syncInventory(Player source) {
        Inventory from = source.getInventory(), to = player.getInventory();
        for (int i = 0; i < from.getContainerSize(); i++) { int slot = i; send(i, from.getItem(i), stack -> to.setItem(slot, stack)); }
        for (EquipmentSlot slot : EquipmentSlot.values()) if (slot != EquipmentSlot.MAINHAND) send(slot, source.getItemBySlot(slot), stack -> player.setItemSlot(slot, stack));
        if (from.getSelectedSlot() != sentSlot) to.setSelectedSlot(sentSlot = from.getSelectedSlot());
    }

    private void send(Object key, ItemStack stack, Consumer<ItemStack> set) {
        ItemStack last = sent.get(key);
        if (last != null && last.getCount() == stack.getCount() && ItemStack.isSameItemSameComponents(last, stack)) return;
        sent.put(key, stack.copy());
        set.accept(stack.copy());
    }
}
