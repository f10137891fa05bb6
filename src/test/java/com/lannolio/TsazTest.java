/*
 * Exercises the mod end to end on the stub host: load builds Tsaz, subscribes TsazSoundHandler on
 * the Forge bus and posts RegisterCommandsEvent so that the tsaz tree lands in the shared
 * dispatcher. Commands run against one static player whose main-hand stack hold swaps, and their
 * replies collect in messages. Gun events posted on the bus surface as records in ZAUtil.HEARD.
 * The assertions fix the replies, the NBT keys the commands write, and the sound, volume and pitch
 * each case yields.
 */
package com.lannolio;

import com.corosus.zombieawareness.ZAUtil;
import com.corosus.zombieawareness.ZAUtil.Heard;
import com.lannolio.handler.TsazSoundHandler;
import com.lannolio.util.SilencerDetector;
import com.mojang.brigadier.CommandDispatcher;
import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.LogicalSide;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** Drives the mod as the host does: Forge's start, commands through the dispatcher, gun events on the bus. */
class TsazTest {
    /**
     * Filled once by load and shared by all tests; a word it cannot match throws from execute
     * instead of returning a code.
     */
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Stands at (1, 2, 3), the coordinates heard puts in every expected record; its hand carries
     * over between tests, so each test sets it first.
     */
    private static final LivingEntity player = new LivingEntity(new Level(), 1, 2, 3);
    /**
     * Not static: JUnit makes a fresh instance per test by default, so replies start empty.
     */
    private final List<String> messages = new ArrayList<>();

    @BeforeAll
    static void load() {
        new Tsaz();
        MinecraftForge.EVENT_BUS.register(TsazSoundHandler.class);
        // Comes after the two lines above because post calls only listeners already on the bus;
        // the tests rely on it to put tsaz into the dispatcher.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    @BeforeEach
    void clear() {
        // ZAUtil keeps HEARD in a static list, so without this a test would see earlier tests'
        // sounds.
        ZAUtil.HEARD.clear();
    }

    private static ItemStack hold(String muzzle) {
        // A null muzzle gives an empty map, and the stub IGun then reports
        // DefaultAssets.EMPTY_ATTACHMENT_ID for the slot.
        ItemStack stack = new ItemStack(new IGun(muzzle == null ? Map.of() : Map.of(AttachmentType.MUZZLE, new ResourceLocation(muzzle))));
        player.setMainHand(stack);
        return stack;
    }

    private int run(String command) {
        return dispatcher.execute(command, new CommandSourceStack(player, message -> messages.add(message.toString())));
    }

    /** Waits out the handler's throttle so that the next shot or reload is heard if the mod lets it. */
    private static void fire(ItemStack gun, LogicalSide side) throws InterruptedException {
        Thread.sleep(510);
        MinecraftForge.EVENT_BUS.post(new GunFireEvent(player, gun, side));
    }

    private static void reload(LogicalSide side) throws InterruptedException {
        // Waits about twice as long as fire, because shotsAndReloadsAreThrottled expects a reload
        // 600 ms after another to be dropped.
        Thread.sleep(1010);
        MinecraftForge.EVENT_BUS.post(new GunReloadEvent(player, side));
    }

    private static Heard heard(SoundEvent sound, float volume, float pitch) {
        // Heard is a record, so list equality compares sound, coordinates, volume and pitch field
        // by field.
        return new Heard(sound, 1, 2, 3, volume, pitch);
    }

    @Test
    void statusShowsAttractionAndSilencerPart() {
        hold("tacz:my_silencer");
        assertEquals(1, run("tsaz"));
        hold(null);
        assertEquals(1, run("tsaz"));
        assertEquals(List.of("Sound attraction for this gun is §aenabled §a(silencer reduction on)",
            "Sound attraction for this gun is §aenabled §7(no silencer)"), messages);
    }

    @Test
    void soundToggleFlipsTheStoredValue() {
        ItemStack gun = hold(null);
        assertEquals(1, run("tsaz sound toggle"));
        assertFalse(gun.m_41783_().m_128471_("TsazSoundAttractionEnabled"));
        run("tsaz sound toggle");
        // The first toggle on an untagged stack yields false, so it starts from enabled; m_128471_
        // also gives false for a missing key, so only this true read proves a stored value.
        assertTrue(gun.m_41783_().m_128471_("TsazSoundAttractionEnabled"));
        assertEquals(List.of("Sound attraction for this gun has been §cdisabled",
            "Sound attraction for this gun has been §aenabled"), messages);
    }

    @Test
    void soundSetStoresTheValue() {
        ItemStack gun = hold(null);
        assertEquals(1, run("tsaz sound set false"));
        // Needed beside the next check: m_128471_ answers false for a missing key, so only
        // m_128441_ tells a stored false apart from no key.
        assertTrue(gun.m_41783_().m_128441_("TsazSoundAttractionEnabled"));
        assertFalse(gun.m_41783_().m_128471_("TsazSoundAttractionEnabled"));
        assertEquals(List.of("Sound attraction for this gun has been §cdisabled"), messages);
    }

    @Test
    void silencerStatus() {
        hold("tacz:my_silencer");
        assertEquals(1, run("tsaz silencer"));
        assertEquals(List.of("Silencer: §aequipped | Sound reduction: §aenabled"), messages);
    }

    @Test
    void silencerToggleTurnsReductionOffFirst() {
        ItemStack gun = hold("tacz:my_silencer");
        assertEquals(1, run("tsaz silencer toggle"));
        assertFalse(gun.m_41783_().m_128471_("TsazSilencerReductionEnabled"));
        assertEquals(List.of("Silencer sound reduction for this gun has been §cdisabled"), messages);
    }

    @Test
    void silencerSetWithoutSilencerWarnsAndSaves() {
        ItemStack gun = hold(null);
        assertEquals(1, run("tsaz silencer set false"));
        assertFalse(gun.m_41783_().m_128471_("TsazSilencerReductionEnabled"));
        assertEquals(List.of("§eThis gun does not have a silencer equipped. The setting will take effect when a silencer is installed.",
            "Silencer sound reduction for this gun has been §cdisabled"), messages);
    }

    @Test
    void shotIsLoudPlainAndQuietSilenced() throws InterruptedException {
        fire(hold(null), LogicalSide.SERVER);
        fire(hold("tacz:my_silencer"), LogicalSide.SERVER);
        // Each fire sleeps 510 ms first, so the second shot is not throttled and both are heard.
        assertEquals(List.of(heard(SoundEvents.f_11913_, 12.0f, 1.0f), heard(SoundEvents.f_12443_, 1.5f, 1.0f)), ZAUtil.HEARD);
    }

    @Test
    void reloadIsQuiet() throws InterruptedException {
        hold(null);
        reload(LogicalSide.SERVER);
        assertEquals(List.of(heard(SoundEvents.f_11745_, 1.5f, 1.0f)), ZAUtil.HEARD);
    }

    @Test
    void emptyHandFailsEveryCommandAndWritesNoTag() {
        ItemStack empty = new ItemStack(null);
        player.setMainHand(empty);
        for (String command : List.of("tsaz", "tsaz sound toggle", "tsaz sound set true",
                "tsaz silencer", "tsaz silencer toggle", "tsaz silencer set true")) {
            assertEquals(0, run(command), command);
        }
        // Six commands, six refusals, one message each; m_41782_ false below shows that none of
        // them attached a tag.
        assertEquals(6, messages.stream().filter("§cYou are not holding any item!"::equals).count());
        assertFalse(empty.m_41782_());
    }

    @Test
    void readingStatusLeavesAFreshStackWithoutTag() {
        ItemStack gun = hold("tacz:my_silencer");
        run("tsaz");
        run("tsaz silencer");
        assertFalse(gun.m_41782_());
    }

    @Test
    void silencerWithReductionOffIsLoud() throws InterruptedException {
        hold("tacz:my_silencer");
        run("tsaz silencer set false");
        // m_21205_ returns the very stack hold put in the hand, so the setting written by the
        // command travels with this shot.
        fire(player.m_21205_(), LogicalSide.SERVER);
        assertEquals(List.of(heard(SoundEvents.f_11913_, 12.0f, 1.0f)), ZAUtil.HEARD);
    }

    @Test
    void jammedGunIsQuietestEvenWithSilencer() throws InterruptedException {
        ItemStack gun = hold("tacz:my_silencer");
        // A fresh stack has no tag and m_41783_ would return null, so one is attached before
        // writing the flag.
        gun.m_41751_(new CompoundTag());
        gun.m_41783_().m_128379_("TerrazJammed", true);
        fire(gun, LogicalSide.SERVER);
        assertEquals(List.of(heard(SoundEvents.f_12443_, 1.0f, 0.5f)), ZAUtil.HEARD);
    }

    @Test
    void attractionOffOrClientSideGivesNoSound() throws InterruptedException {
        fire(hold(null), LogicalSide.CLIENT);
        reload(LogicalSide.CLIENT);
        run("tsaz sound set false");
        fire(player.m_21205_(), LogicalSide.SERVER);
        reload(LogicalSide.SERVER);
        // Each call sleeps past the throttle first, so the empty list comes from the client side
        // and from attraction being off.
        assertEquals(List.of(), ZAUtil.HEARD);
    }

    @Test
    void shotsAndReloadsAreThrottled() throws InterruptedException {
        ItemStack gun = hold(null);
        fire(gun, LogicalSide.SERVER);
        MinecraftForge.EVENT_BUS.post(new GunFireEvent(player, gun, LogicalSide.SERVER));
        reload(LogicalSide.SERVER);
        // This is 600 ms after the last reload, under reload's 1010 ms wait, so the next reload is
        // expected to be dropped, leaving one shot and one reload.
        Thread.sleep(600);
        MinecraftForge.EVENT_BUS.post(new GunReloadEvent(player, LogicalSide.SERVER));
        assertEquals(List.of(heard(SoundEvents.f_11913_, 12.0f, 1.0f), heard(SoundEvents.f_11745_, 1.5f, 1.0f)), ZAUtil.HEARD);
    }

    @Test
    void onlyAMuzzleNamedSilencerCounts() {
        assertFalse(SilencerDetector.hasSilencer(hold("tacz:muzzle_brake")));
        assertFalse(SilencerDetector.hasSilencer(new ItemStack(new IGun(Map.of(AttachmentType.MUZZLE, DefaultAssets.EMPTY_ATTACHMENT_ID)))));
        // The stack's item is a String, which the stub IGun.getIGunOrNull maps to null, so this
        // stack is not a gun.
        assertFalse(SilencerDetector.hasSilencer(new ItemStack("stick")));
    }
}
