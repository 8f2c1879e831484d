/*
 * Wraps a file of raw mono 16-bit PCM samples in a 44-byte RIFF/WAVE header and writes the result
 * to another file. rawToWave takes the header sizes from the raw file's length, then appends the
 * raw bytes, read a second time by fullyReadFileToBytes. The small writer helpers emit each header
 * field in little-endian byte order.
 */
package com.melvolio.core_module.tts

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class AudioUtilKt(private val rawFile: File, private val RECORDER_SAMPLE_RATE: Int) {

    @Throws(IOException::class)
    fun rawToWave(waveFile: File) {
        val rawData = ByteArray(rawFile.length().toInt())
        var input: DataInputStream? = null
        try {
            input = DataInputStream(FileInputStream(rawFile))
            input.read(rawData)
        } finally {
            input?.close()
        }

        var output: DataOutputStream? = null
        try {
            output = DataOutputStream(FileOutputStream(waveFile))
            // WAVE header
            writeString(output, "RIFF") // ChunkID
            // The RIFF size leaves out the first 8 bytes, so it is 36 header bytes plus the data;
            // for example, 1000 raw bytes gives 1036.
            writeInt(output, 36 + rawData.size) // ChunkSize
            writeString(output, "WAVE") // Format
            writeString(output, "fmt ") // Subchunk1ID
            writeInt(output, 16) // Subchunk1Size
            writeShort(output, 1.toShort()) // AudioFormat (1 = PCM)
            writeShort(output, 1.toShort()) // NumChannels (1 = Mono)
            writeInt(output, RECORDER_SAMPLE_RATE) // SampleRate
            // Bytes per second for one channel of 2-byte samples; for example, 16000 Hz gives
            // 32000.
            writeInt(output, RECORDER_SAMPLE_RATE * 2) // ByteRate
            writeShort(output, 2.toShort()) // BlockAlign
            writeShort(output, 16.toShort()) // BitsPerSample
            writeString(output, "data") // Subchunk2ID
            writeInt(output, rawData.size) // Subchunk2Size
            // Audio data

            output.write(fullyReadFileToBytes(rawFile))
        } finally {
            output?.close()
        }
    }

    @Throws(IOException::class)
    private fun fullyReadFileToBytes(f: File): ByteArray {
        val size = f.length().toInt()
        val bytes = ByteArray(size)
        val tmpBuff = ByteArray(size)
        FileInputStream(f).use { inputStream ->
            var read = inputStream.read(bytes, 0, size)
            // A single read may return fewer bytes than asked for. The loop copies further chunks
            // into place at offset size - remain until the full count is reached.
            if (read < size) {
                var remain = size - read
                while (remain > 0) {
                    read = inputStream.read(tmpBuff, 0, remain)
                    System.arraycopy(tmpBuff, 0, bytes, size - remain, read)
                    remain -= read
                }
            }
        }
        return bytes
    }

    @Throws(IOException::class)
    private fun writeInt(output: DataOutputStream, value: Int) {
        // DataOutputStream.write(Int) keeps only the low 8 bits, so these four shifts give
        // little-endian bytes; for example, 16 becomes 10 00 00 00 in hex.
        output.write(value shr 0)
        output.write(value shr 8)
        output.write(value shr 16)
        output.write(value shr 24)
    }

    @Throws(IOException::class)
    private fun writeShort(output: DataOutputStream, value: Short) {
        output.write(value.toInt() shr 0)
        output.write(value.toInt() shr 8)
    }

    @Throws(IOException::class)
    private fun writeString(output: DataOutputStream, value: String) {
        for (element in value) {
            // Each character's code is written as one byte, so only single-byte characters, such
            // as the ASCII chunk tags, come out intact.
            output.write(element.code)
        }
    }

}
