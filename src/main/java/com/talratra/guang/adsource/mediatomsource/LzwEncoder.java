package com.talratra.guang.adsource.mediatomsource;

import java.io.IOException;
import java.io.OutputStream;

public class LzwEncoder {
      public static final int BITS = 12;
      public static final int HASH_SIZE = 5003;
      private static final int EOF_CODE = -1;
      private int imageWidth;
      private int imageHeight;
      private byte[] pixels;

      private int initCodeSize;
      private int remainingPixels;
      private int pixelIndex;

      public int maxBits = BITS;
      public int maxMaxCode = 1 << BITS;
      public int[] hashKeys = new int[HASH_SIZE];
      public int[] hashCodes = new int[HASH_SIZE];
      public int hashSize = HASH_SIZE;
      public int freeEntry = 0; // first unused entry
      public boolean clearFlag = false;
      public int currentBits;
      public int maxCode;
      public int clearCode;
      public int eofCode;
      public int currentAccum = 0;
      public int accumBitCount = 0;
      public int[] bitMasks = {0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF, 0x01FF,
                  0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF};

      /**
       * Number of characters so far in this 'packet'
       */
      public int accumCount;
      /**
       * Define the storage for the packet accumulator
       */
      public byte[] accumBytes = new byte[256];
      public int initBits;

      public LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
            imageWidth = width;
            imageHeight = height;
            this.pixels = pixels;
            initCodeSize = Math.max(2, colorDepth);
      }

      /**
       * Add a character to the end of the current packet, and if large enough to
       * reach the maximum packet size limit, dump it to the output stream.
       *
       * @param c  byte
       * @param os OutputStream
       * @throws IOException
       */
      public void addByte(byte c, OutputStream os) throws IOException {

            accumBytes[accumCount++] = c;
            if (accumCount >= 254) {
                  flushBytes(os);
            }
      }

      /**
       * @param os OutputStream
       * @throws IOException
       */
      public void clearTable(OutputStream os) throws IOException {
            clearHash(hashSize);
            freeEntry = clearCode + 2;
            clearFlag = true;

            writeCode(clearCode, os);
      }

      /**
       * Reset code table.
       *
       * @param hshizeStart int
       */
      public void clearHash(int hshizeStart) {
            for (int i = 0; i < hshizeStart; ++i) {
                  hashKeys[i] = -1;
            }
      }

      /**
       * Return the next pixel from the image
       *
       * @return int
       */
      private int nextPixel() {
            if (remainingPixels == 0) {
                  return EOF_CODE;
            }
            --remainingPixels;
            byte pix = pixels[pixelIndex++];

            return pix & 0xff;
      }

      public void encodePixels(int initBits, OutputStream os) throws IOException {
            this.initBits = initBits;
            clearFlag = false;
            currentBits = this.initBits;
            maxCode = maxCodeFor(currentBits);
            clearCode = 1 << (initBits - 1);
            eofCode = clearCode + 1;
            freeEntry = clearCode + 2;
            accumCount = 0;
            int ent = nextPixel();
            int hshift = 0;
            for (int fcode = hashSize; fcode < 65536; fcode *= 2) {
                  ++hshift;
            } // Set hash code range
            hshift = 8 - hshift;
            int hsizeReg = hashSize;
            clearHash(hsizeReg); // clear hash table
            writeCode(clearCode, os);
            outer_loop:
            while (true) {
                  int c = nextPixel();
                  if (c == EOF_CODE) {
                        break;
                  }
                  int fcode = (c << maxBits) + ent;
                  int i = (c << hshift) ^ ent; // xor hashing

                  if (hashKeys[i] == fcode) {
                        ent = hashCodes[i];
                        continue;
                  } else if (hashKeys[i] >= 0) {
                        int disp = hsizeReg - i; // secondary hash
                        if (i == 0) {
                              disp = 1;
                        }
                        do {
                              if ((i -= disp) < 0) {
                                    i += hsizeReg;
                              }
                              if (hashKeys[i] == fcode) {
                                    ent = hashCodes[i];
                                    continue outer_loop;
                              }
                        } while (hashKeys[i] >= 0);
                  }
                  writeCode(ent, os);
                  ent = c;
                  if (freeEntry < maxMaxCode) {
                        hashCodes[i] = freeEntry++; // code -> hashtable
                        hashKeys[i] = fcode;
                  } else {
                        clearTable(os);
                  }
            }
            // Put out the final code.
            writeCode(ent, os);
            writeCode(eofCode, os);
      }

      /**
       * Encode and write pixel data
       */
      public void encodeStart(OutputStream outputStream) throws IOException {

            int encodedPacketSize = initCodeSize;
            outputStream.write(encodedPacketSize);
            remainingPixels = imageWidth * imageHeight;
            pixelIndex = 0;
            encodePixels(encodedPacketSize + 1, outputStream);
            outputStream.write(0);
      }

      /**
       * Flush the packet to the output stream, and reset the accumulator
       *
       * @param os OutputStream
       * @throws IOException
       */
      public void flushBytes(OutputStream os) throws IOException {
            if (accumCount > 0) {
                  os.write(accumCount);
                  os.write(accumBytes, 0, accumCount);
                  accumCount = 0;
            }
      }

      /**
       * Return the maximum code for a given bit size
       *
       * @param nBits int
       * @return int
       */
      public final int maxCodeFor(int nBits) {
            return (1 << nBits) - 1;
      }

      /**
       * Write out a code into the output stream
       *
       * @param code int
       * @param os   OutputStream
       * @throws IOException
       */
      public void writeCode(int code, OutputStream os) throws IOException {

            currentAccum = currentAccum & bitMasks[accumBitCount];

            if (accumBitCount > 0) {
                  currentAccum |= (code << accumBitCount);
            } else {
                  currentAccum = code;
            }
            accumBitCount += currentBits;
            while (accumBitCount >= 8) {
                  addByte((byte) (currentAccum & 0xff), os);
                  currentAccum >>= 8;
                  accumBitCount -= 8;
            }

            if (freeEntry > maxCode || clearFlag) {
                  if (clearFlag) {
                        currentBits = initBits;
                        maxCode = maxCodeFor(currentBits);
                        clearFlag = false;
                  } else {
                        ++currentBits;
                        if (currentBits == maxBits) {
                              maxCode = maxMaxCode;
                        } else {
                              maxCode = maxCodeFor(currentBits);
                        }
                  }
            }
            if (code == eofCode) {

                  while (accumBitCount > 0) {
                        addByte((byte) (currentAccum & 0xff), os);
                        currentAccum >>= 8;
                        accumBitCount -= 8;
                  }
                  flushBytes(os);
            }
      }
}
