/*
 * Combines several child streams into one. getNextLoadPositionUs and getBufferedPositionUs return
 * the minimum over the children, skip any child that reports Long.MIN_VALUE, and return
 * Long.MIN_VALUE when every child does or there are no children. continueLoading keeps loading the
 * children that are furthest behind, plus any that are already at or before the target position,
 * until a pass makes no progress. seekToUs sends the position to every child.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleStream;

public class CompositeSampleStream implements SampleStream {
   public final SampleStream[] streams;

   public CompositeSampleStream(SampleStream[] streams) {
      this.streams = streams;
   }

   @Override
   public boolean continueLoading(long positionUs) {
      boolean madeProgress = false;
      boolean madeProgressThisIteration;
      // The minimum is read again on each pass, because loading can move children forward.
      do {
         long nextLoadPositionUs = this.getNextLoadPositionUs();
         // Long.MIN_VALUE means no child has anything left to load, so the loop stops and reports
         // any progress made so far.
         if (nextLoadPositionUs == Long.MIN_VALUE) {
            return madeProgress;
         }

         SampleStream[] loaders = this.streams;
         madeProgressThisIteration = false;
         for (SampleStream loader : loaders) {
            long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
            // Load the streams that are furthest behind or already within reach of the position
            if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
               // Example: children at 1000, 3000 and MIN_VALUE with positionUs 2000 give a minimum
               // of 1000, so only the first child loads.
               madeProgressThisIteration |= loader.continueLoading(positionUs);
            }
         }

         // The result is true if any pass made progress, even though the last pass made none.
         madeProgress |= madeProgressThisIteration;
      } while (madeProgressThisIteration);

      return madeProgress;
   }

   @Override
   public final long getBufferedPositionUs() {
      long result = Long.MAX_VALUE;
      SampleStream[] loaders = this.streams;
      int count = loaders.length;

      for(int index = 0; index < count; ++index) {
         long position = loaders[index].getBufferedPositionUs();
         if (position != Long.MIN_VALUE) {
            result = Math.min(result, position);
         }
      }

      // If no child reported a position, the sentinel is returned; for example, children reporting
      // 5000 and MIN_VALUE give 5000.
      if (result == Long.MAX_VALUE) {
         result = Long.MIN_VALUE;
      }

      return result;
   }

   @Override
   public final long getNextLoadPositionUs() {
      long result = Long.MAX_VALUE;
      SampleStream[] loaders = this.streams;
      int count = loaders.length;

      for(int index = 0; index < count; ++index) {
         long position = loaders[index].getNextLoadPositionUs();
         if (position != Long.MIN_VALUE) {
            result = Math.min(result, position);
         }
      }

      if (result == Long.MAX_VALUE) {
         result = Long.MIN_VALUE;
      }

      return result;
   }

   @Override
   public final void seekToUs(long positionUs) {
      SampleStream[] loaders = this.streams;
      int count = loaders.length;

      for(int index = 0; index < count; ++index) {
         // Every child seeks to the same position, and none is skipped.
         loaders[index].seekToUs(positionUs);
      }

   }
}
