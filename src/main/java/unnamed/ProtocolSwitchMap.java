/*
 * Table from NetProtocol ordinal to switch case number: UDP gives 1, RTMP 2, HTTP 3, and every
 * other constant keeps the default 0.
 */
package unnamed;

public final class ProtocolSwitchMap {
    public static final int[] $SwitchMap$unnamed$NetProtocol = new int[NetProtocol.values().length];

    static {
        $SwitchMap$unnamed$NetProtocol[NetProtocol.UDP.ordinal()] = 1;
        $SwitchMap$unnamed$NetProtocol[NetProtocol.RTMP.ordinal()] = 2;
        $SwitchMap$unnamed$NetProtocol[NetProtocol.HTTP.ordinal()] = 3;
    }
}
