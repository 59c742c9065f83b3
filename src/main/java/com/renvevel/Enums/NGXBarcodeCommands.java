package com.renvevel.Enums;

/**
 * Barcode symbologies the printer can print.
 */
public enum NGXBarcodeCommands {

    QRCode, CODE39, UPCA, JAN13_EAN13, JAN8_EAN8, ITF, CODABAR, CODE128

}
