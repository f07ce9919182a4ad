/*
 * Computes a 32-bit MurmurHash3 of data[offset, offset+length) with a caller seed: little-endian
 * 4-byte blocks are mixed in turn, 1 to 3 leftover bytes are folded in, and a final avalanche
 * mixes in the length.
 */
package app.util4;

public abstract class Murmur3Hash {
// Hashing function using the Murmur3 algorithm
  public static int hash32(byte[] data, int offset, int length, int seed) {
    int pos = offset;
    int tail;
    while (true) {
      // Offset 2 and length 7 give tail 6: one block at 2..5, then three leftover bytes at 6..8.
      tail = (length & ~3) + offset;
      if (pos >= tail) {
        break;
      }
      // The top byte needs no mask because shifting it by 24 discards its sign-extension bits.
      int block = (data[pos] & 0xff | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16 | data[pos + 3] << 24)
          * -862048943;
      int mixed = seed ^ (block >>> 17 | block << 15) * 461845907;
      seed = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
      pos += 4;
    }
    int tailBits = 0;
    int tailBlock;
    switch (length & 3) {
      case 3:
        tailBits = (data[tail + 2] & 0xff) << 16;
        tailBits |= (data[tail + 1] & 0xff) << 8;
        tailBlock = (data[tail] & 0xff | tailBits) * -862048943;
        seed ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
        break;
      case 2:
        tailBits |= (data[tail + 1] & 0xff) << 8;
        tailBlock = (data[tail] & 0xff | tailBits) * -862048943;
        seed ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
        break;
      case 1:
        tailBlock = (data[tail] & 0xff | tailBits) * -862048943;
        seed ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
        break;
      default:
        break;
    }
    int hash = seed ^ length;
    int fmix1 = (hash ^ hash >>> 16) * -2048144789;
    int fmix2 = (fmix1 ^ fmix1 >>> 13) * -1028477387;
    return fmix2 ^ fmix2 >>> 16;
  }
}
