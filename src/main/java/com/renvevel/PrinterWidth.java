package com.renvevel;

/**
 * Width of the printing area: 48 mm gives 384 dots (48 bytes) a line, 72 mm gives 576 dots (72 bytes).
 */
public enum PrinterWidth {

    PRINT_WIDTH_48MM, PRINT_WIDTH_72MM

}
