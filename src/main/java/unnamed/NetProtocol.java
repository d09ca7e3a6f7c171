package unnamed;

/**
 * The transport of a stream address, as ProtocolSwitchMap tells them apart.
 */
public enum NetProtocol {
    UDP,
    RTMP,
    HTTP
}
