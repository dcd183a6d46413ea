package com.zalnelia.bluconnect.common

import kotlin.math.ceil

/**
 * Hashids codec: turns non-negative numbers into short ids with the given salt, minimum length and
 * alphabet, and back.
 */
class Hashids(
    private val salt: String = "",
    private val minHashLength: Int = 0,
    alphabet: String = DEFAULT_ALPHABET
) {
    private val alphabet: String
    private val separators: String
    private val guards: String

    init {
        val setup = setup(alphabet.toList().distinct().joinToString(""))
        this.alphabet = setup.alphabet
        this.separators = setup.separators
        this.guards = setup.guards
    }

    private fun setup(uniqueAlphabet: String): AlphabetAndSeparators {
        var seps = DEFAULT_SEPARATORS.filter { uniqueAlphabet.contains(it) }
        var alpha = uniqueAlphabet.filter { !seps.contains(it) }
        seps = consistentShuffle(seps, salt)

        if (seps.isEmpty() || alpha.length.toFloat() / seps.length > SEP_DIV) {
            var sepsLength = ceil(alpha.length / SEP_DIV).toInt()
            if (sepsLength == 1) sepsLength = 2
            if (sepsLength > seps.length) {
                val diff = minOf(sepsLength - seps.length, alpha.length)
                seps += alpha.substring(0, diff)
                alpha = alpha.substring(diff)
            } else {
                seps = seps.substring(0, sepsLength)
            }
        }

        alpha = consistentShuffle(alpha, salt)
        val guardCount = ceil(alpha.length.toDouble() / GUARD_DIV).toInt()
        return if (alpha.length < 3) {
            AlphabetAndSeparators(alpha, seps.substring(guardCount), seps.substring(0, guardCount))
        } else {
            AlphabetAndSeparators(alpha.substring(guardCount), seps, alpha.substring(0, guardCount))
        }
    }

    fun encode(vararg numbers: Int): String = encode(*numbers.map { it.toLong() }.toLongArray())

    fun encode(vararg numbers: Long): String {
        if (numbers.isEmpty() || numbers.any { it < 0 }) return ""

        var numberHash = 0L
        numbers.forEachIndexed { i, n -> numberHash += n % (i + 100) }

        var alpha = alphabet
        val lottery = alpha[(numberHash % alpha.length).toInt()]
        val ret = StringBuilder().append(lottery)
        numbers.forEachIndexed { i, n ->
            val buffer = lottery + salt + alpha
            alpha = consistentShuffle(alpha, buffer.substring(0, alpha.length))
            val last = hash(n, alpha)
            ret.append(last)
            if (i + 1 < numbers.size) {
                val sepsIndex = ((n % (last[0].code + i)) % separators.length).toInt()
                ret.append(separators[sepsIndex])
            }
        }

        if (ret.length < minHashLength && guards.isNotEmpty()) {
            var guardIndex = ((numberHash + ret[0].code) % guards.length).toInt()
            ret.insert(0, guards[guardIndex])
            if (ret.length < minHashLength) {
                guardIndex = ((numberHash + ret[2].code) % guards.length).toInt()
                ret.append(guards[guardIndex])
            }
        }

        val halfLength = alpha.length / 2
        var result = ret.toString()
        while (result.length < minHashLength) {
            alpha = consistentShuffle(alpha, alpha)
            result = alpha.substring(halfLength) + result + alpha.substring(0, halfLength)
            val excess = result.length - minHashLength
            if (excess > 0) {
                val start = excess / 2
                result = result.substring(start, start + minHashLength)
            }
        }
        return result
    }

    fun decode(hash: String): LongArray {
        if (hash.isEmpty()) return LongArray(0)

        val guardSplit = hash.split(*guards.toCharArray())
        val breakdown = guardSplit[if (guardSplit.size == 2 || guardSplit.size == 3) 1 else 0]
        if (breakdown.isEmpty()) return LongArray(0)

        val lottery = breakdown[0]
        val subHashes = breakdown.substring(1).split(*separators.toCharArray())
        var alpha = alphabet
        val result = LongArray(subHashes.size)
        subHashes.forEachIndexed { i, sub ->
            val buffer = lottery + salt + alpha
            alpha = consistentShuffle(alpha, buffer.substring(0, alpha.length))
            result[i] = unhash(sub, alpha) ?: return LongArray(0)
        }

        // A hash that does not encode back to itself was not made with these settings.
        return if (encode(*result) == hash) result else LongArray(0)
    }

    private fun hash(input: Long, alphabet: String): String {
        var value = input
        val builder = StringBuilder()
        do {
            builder.insert(0, alphabet[(value % alphabet.length).toInt()])
            value /= alphabet.length
        } while (value > 0)
        return builder.toString()
    }

    private fun unhash(input: String, alphabet: String): Long? {
        var number = 0L
        for (c in input) {
            val position = alphabet.indexOf(c)
            if (position < 0) return null
            number = number * alphabet.length + position
        }
        return number
    }

    private fun consistentShuffle(alphabet: String, salt: String): String {
        if (salt.isEmpty()) return alphabet
        val chars = alphabet.toMutableList()
        var state = ShuffleData(chars, salt, 0, 0)
        var i = chars.size - 1
        while (i > 0) {
            val v = state.saltReminder % salt.length
            val asc = salt[v].code
            val p = state.cumulative + asc
            val j = (asc + v + p) % i
            val tmp = chars[i]
            chars[i] = chars[j]
            chars[j] = tmp
            state = state.copy(cumulative = p, saltReminder = v + 1)
            i--
        }
        return chars.joinToString("")
    }

    companion object {
        private const val DEFAULT_ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"
        private const val DEFAULT_SEPARATORS = "cfhistuCFHISTU"
        private const val SEP_DIV = 3.5
        private const val GUARD_DIV = 12
    }
}
