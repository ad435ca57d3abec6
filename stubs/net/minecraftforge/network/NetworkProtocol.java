// Stand-in for Forge's NetworkProtocol.
package net.minecraftforge.network;

public enum NetworkProtocol { PLAY }
