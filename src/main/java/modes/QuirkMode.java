package modes;

/** How a control works around a camera's quirks. */
public enum QuirkMode {
    AUTO_FLASH_ALLOWED,
    AUTO_FLASH_DISABLED,
    TORCH_FLASH_REQUIRED,
    TORCH_FLASH_NOT_REQUIRED,
    AF_REGION_FLIPPED,
    AF_REGION_UNCHANGED
}
