/*
 * Builds an 8-character invite code from the CRC32 of a random hash written in base 32 with
 * ALPHABET, padded with 'A' and random ALPHABET characters. CODE_LENGTH is both the number base
 * and the buffer size.
 */
package walkie.talkie.talk.utils

import java.util.Random
import java.util.zip.CRC32

object InviteCodeGenerator {
    const val CODE_LENGTH = 32
    val ALPHABET = charArrayOf(
        'H', 'V', 'E', '8', 'S', '2', 'D', 'Z', 'X', '9', 'C', '7', 'P', '5', 'I', 'K',
        '3', 'M', 'J', 'U', 'F', 'R', '4', 'W', 'Y', 'L', 'T', 'N', '6', 'B', 'G', 'Q'
    )

    fun generateCode(): String {
        val randomHash = AppUtils.generateRandomHash()
        val crc32 = CRC32()
        crc32.update(randomHash.toByteArray())
        var num = crc32.value
        val baseCode = CharArray(CODE_LENGTH)
        var i = CODE_LENGTH
        do {
            // A 32-bit CRC needs at most 7 base-32 digits, written from the end; e.g. num 100
            // gives digits 3 and 4, so "8S".
            baseCode[--i] = ALPHABET[(num % CODE_LENGTH).toInt()]
            num /= CODE_LENGTH
        } while (num > 0)
        var code = String(baseCode, i, baseCode.size - i)

        val length = code.length
        val defaultLength = 8
        if (length < defaultLength) {
            val defaultCode = StringBuilder().append('A')
            val r = Random()
            // 'A' is not in ALPHABET, so it marks where padding starts; "8S" gets 'A' plus 5
            // random characters to reach 8.
            val numRepeats = defaultLength - length - 1
            repeat(numRepeats) { i ->
                defaultCode.append(ALPHABET[r.nextInt(CODE_LENGTH)])
            }
            code += defaultCode
        }
        return code
    }
}
