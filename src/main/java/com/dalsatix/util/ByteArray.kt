/*
 * Recognises image and gzip data by comparing the leading bytes of a buffer with each format's
 * fixed signature. Each check first requires the array to be longer than the bytes it reads, so
 * short input returns false.
 */
package com.dalsatix.util

import java.nio.ByteBuffer
import kotlin.experimental.xor

/**
 * WebP data is a RIFF container with the form type "WEBP" at bytes 8 to 11, and bytes 4 to 7 are
 * not checked.
 */
fun ByteArray.isWebp() = size > 12 &&
    String(ByteBuffer.wrap(sliceArray(0..3)).array()) == "RIFF" &&
    String(ByteBuffer.wrap(sliceArray(8..11)).array()) == "WEBP"

@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.isPng() = size > 7 &&
    (ByteBuffer.wrap(sliceArray(0..7)).long xor 0x89504E470D0A1A0AUL.toLong()) == 0L

/**
 * The 3-byte JPEG start marker is padded with a leading zero so it can be read as one big-endian
 * int.
 */
fun ByteArray.isJpg() = size > 2 &&
    (ByteBuffer.wrap(byteArrayOf(0) + sliceArray(0..2)).int xor 0x00FFD8FF) == 0

/**
 * ByteBuffer reads big-endian, so the first two bytes must be exactly 0x1F then 0x8B.
 */
fun ByteArray.isGzip() = size > 1 &&
    (ByteBuffer.wrap(sliceArray(0..1)).getShort() xor 0x1F8B.toShort()) == 0.toShort()
