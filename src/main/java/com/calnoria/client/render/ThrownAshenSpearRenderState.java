/*
 * Thrown-item render state extended with the spear's interpolated yaw and pitch.
 */
package com.calnoria.client.render;

import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;

public class ThrownAshenSpearRenderState extends ThrownItemRenderState {
    public float yRot;
    public float xRot;
}
