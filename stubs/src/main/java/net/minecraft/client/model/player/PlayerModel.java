// Stand-in for Minecraft's PlayerModel: the humanoid model of players.
package net.minecraft.client.model.player;

import net.minecraft.client.model.HumanoidModel;

public class PlayerModel extends HumanoidModel {}
