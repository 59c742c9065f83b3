/*
 * Names two printer command styles, custom or ESC, with no behaviour attached.
 */
package com.renvevel.Enums;

public enum PrinterTypes {

    NGX_CUSTOM_COMMANDS, NGX_ESC_COMMANDS

}
