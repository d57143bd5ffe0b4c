package ext;

/** Information on camera extensions. */
public class ExtensionInfo {
}
