/*
 * Immutable value object holding one snapshot of an app update's state: package name, version and
 * status codes, download byte counts, storage figures and four optional PendingIntents. The
 * constructor rejects only a null packageName, so every other reference field may be null. equals
 * and hashCode cover all fourteen fields, so two snapshots with identical values compare equal.
 * getPendingIntent reads an AppUpdateOptions and picks one of the four intents by update type and
 * available storage. toString renders every field in declaration order.
 */
package unnamed;

import android.app.PendingIntent;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class AppUpdateInfo {
   public final String packageName;
   public final int availableVersionCode;
   public final int updateAvailability;
   public final int installStatus;
   public final Integer clientVersionStalenessDays;
   public final int updatePriority;
   public final long bytesDownloaded;
   public final long totalBytesToDownload;
   public final long additionalSpaceRequired;
   public final long assetPackStorageSize;
   public final PendingIntent immediateUpdateIntent;
   public final PendingIntent flexibleUpdateIntent;
   public final PendingIntent immediateDestructiveUpdateIntent;
   public final PendingIntent flexibleDestructiveUpdateIntent;

   /**
    * packageName is checked before any field is assigned, so a null name throws
    * NullPointerException and no object is created. The Integer staleness value and the four
    * intents are stored as given, nulls included.
    */
   public AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus, Integer clientVersionStalenessDays, int updatePriority, long bytesDownloaded, long totalBytesToDownload, long additionalSpaceRequired, long assetPackStorageSize, PendingIntent immediateUpdateIntent, PendingIntent flexibleUpdateIntent, PendingIntent immediateDestructiveUpdateIntent, PendingIntent flexibleDestructiveUpdateIntent) {
      if (packageName == null) {
         throw new NullPointerException("Null packageName");
      } else {
         this.packageName = packageName;
         this.availableVersionCode = availableVersionCode;
         this.updateAvailability = updateAvailability;
         this.installStatus = installStatus;
         this.clientVersionStalenessDays = clientVersionStalenessDays;
         this.updatePriority = updatePriority;
         this.bytesDownloaded = bytesDownloaded;
         this.totalBytesToDownload = totalBytesToDownload;
         this.additionalSpaceRequired = additionalSpaceRequired;
         this.assetPackStorageSize = assetPackStorageSize;
         this.immediateUpdateIntent = immediateUpdateIntent;
         this.flexibleUpdateIntent = flexibleUpdateIntent;
         this.immediateDestructiveUpdateIntent = immediateDestructiveUpdateIntent;
         this.flexibleDestructiveUpdateIntent = flexibleDestructiveUpdateIntent;
      }
   }

   /**
    * packageName can be compared with a plain equals call because the constructor guarantees it is
    * non-null. The nullable fields use a null-aware comparison: two nulls match, while a null and
    * a non-null do not.
    */
   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof AppUpdateInfo) {
         AppUpdateInfo other = (AppUpdateInfo) o;
         if (this.packageName.equals(other.packageName)
               && this.availableVersionCode == other.availableVersionCode
               && this.updateAvailability == other.updateAvailability
               && this.installStatus == other.installStatus
               && (this.clientVersionStalenessDays == null ? other.clientVersionStalenessDays == null : this.clientVersionStalenessDays.equals(other.clientVersionStalenessDays))
               && this.updatePriority == other.updatePriority
               && this.bytesDownloaded == other.bytesDownloaded
               && this.totalBytesToDownload == other.totalBytesToDownload
               && this.additionalSpaceRequired == other.additionalSpaceRequired
               && this.assetPackStorageSize == other.assetPackStorageSize
               && (this.immediateUpdateIntent == null ? other.immediateUpdateIntent == null : this.immediateUpdateIntent.equals(other.immediateUpdateIntent))
               && (this.flexibleUpdateIntent == null ? other.flexibleUpdateIntent == null : this.flexibleUpdateIntent.equals(other.flexibleUpdateIntent))
               && (this.immediateDestructiveUpdateIntent == null ? other.immediateDestructiveUpdateIntent == null : this.immediateDestructiveUpdateIntent.equals(other.immediateDestructiveUpdateIntent))
               && (this.flexibleDestructiveUpdateIntent == null ? other.flexibleDestructiveUpdateIntent == null : this.flexibleDestructiveUpdateIntent.equals(other.flexibleDestructiveUpdateIntent))) {
            return true;
         }
      }

      return false;
   }

   /**
    * Folds the fields in the same order as equals, XOR-ing each one into the running hash and
    * multiplying by 1000003. A null field contributes 0, which keeps the result consistent with
    * the null handling in equals.
    */
   @Override
   public final int hashCode() {
      int hash = ((((this.packageName.hashCode() ^ 1000003) * 1000003 ^ this.availableVersionCode) * 1000003 ^ this.updateAvailability) * 1000003 ^ this.installStatus) * 1000003;
      Integer stalenessDays = this.clientVersionStalenessDays;
      hash = ((hash ^ (stalenessDays == null ? 0 : stalenessDays.hashCode())) * 1000003 ^ this.updatePriority) * 1000003;
      long bytesDownloaded = this.bytesDownloaded;
      long totalBytesToDownload = this.totalBytesToDownload;
      long additionalSpaceRequired = this.additionalSpaceRequired;
      long assetPackStorageSize = this.assetPackStorageSize;
      // Each long is reduced to an int by XOR-ing its high and low 32-bit halves. For example,
      // 0x100000005 ^ (0x100000005 >>> 32) gives 0x100000004, and the int cast leaves 4.
      hash = (hash ^ (int) (bytesDownloaded ^ bytesDownloaded >>> 32)) * 1000003;
      hash = (hash ^ (int) (totalBytesToDownload ^ totalBytesToDownload >>> 32)) * 1000003;
      hash = (hash ^ (int) (additionalSpaceRequired ^ additionalSpaceRequired >>> 32)) * 1000003;
      hash = (hash ^ (int) (assetPackStorageSize ^ assetPackStorageSize >>> 32)) * 1000003;
      PendingIntent intent = this.immediateUpdateIntent;
      hash = (hash ^ (intent == null ? 0 : intent.hashCode())) * 1000003;
      intent = this.flexibleUpdateIntent;
      hash = (hash ^ (intent == null ? 0 : intent.hashCode())) * 1000003;
      intent = this.immediateDestructiveUpdateIntent;
      hash = (hash ^ (intent == null ? 0 : intent.hashCode())) * 1000003;
      intent = this.flexibleDestructiveUpdateIntent;
      // The final field is XOR-ed in without the trailing multiply.
      return hash ^ (intent == null ? 0 : intent.hashCode());
   }

   /**
    * Update type 0 selects the flexible intents, type 1 selects the immediate ones, and any other
    * type returns null. Within a type, the plain intent always wins when it is non-null. The
    * destructive variant is used only when asset pack deletion is allowed and
    * additionalSpaceRequired is at most assetPackStorageSize. Example for type 0 with
    * flexibleUpdateIntent null and deletion allowed: required 300 against storage 500 returns
    * flexibleDestructiveUpdateIntent, while required 600 returns null.
    */
   public final PendingIntent getPendingIntent(AppUpdateOptions options) {
      long assetPackStorageSize = this.assetPackStorageSize;
      long additionalSpaceRequired = this.additionalSpaceRequired;
      boolean deletionAllowed = options.allowAssetPackDeletion();
      int updateType = options.appUpdateType();
      PendingIntent intent;
      if (updateType == 0) {
         intent = this.flexibleUpdateIntent;
         if (intent != null) {
            return intent;
         }

         // The test is inclusive, so required space exactly equal to asset pack storage still
         // allows the destructive intent.
         if (deletionAllowed && additionalSpaceRequired <= assetPackStorageSize) {
            intent = this.flexibleDestructiveUpdateIntent;
         } else {
            intent = null;
         }
      } else {
         // An unrecognised update type yields null without reading any intent.
         if (updateType != 1) {
            return null;
         }

         intent = this.immediateUpdateIntent;
         if (intent != null) {
            return intent;
         }

         if (deletionAllowed && additionalSpaceRequired <= assetPackStorageSize) {
            intent = this.immediateDestructiveUpdateIntent;
         } else {
            intent = null;
         }
      }

      return intent;
   }

    /**
     * The builder is presized to the summed lengths of the string-valued parts plus 463. If the
     * output is longer than that, StringBuilder simply grows.
     */
    @Override
    public final String toString() {
      // String.valueOf turns a null Integer or PendingIntent into the text "null", so none of the
      // length calls below can throw.
      String stalenessText = String.valueOf(this.clientVersionStalenessDays);
      String immediateText = String.valueOf(this.immediateUpdateIntent);
      String flexibleText = String.valueOf(this.flexibleUpdateIntent);
      String immediateDestructiveText = String.valueOf(this.immediateDestructiveUpdateIntent);
      String flexibleDestructiveText = String.valueOf(this.flexibleDestructiveUpdateIntent);
      String packageName = this.packageName;
      int packageNameLength = packageName.length();
      int stalenessLength = stalenessText.length();
      int immediateLength = immediateText.length();
      int flexibleLength = flexibleText.length();
      int immediateDestructiveLength = immediateDestructiveText.length();
      int flexibleDestructiveLength = flexibleDestructiveText.length();
      StringBuilder builder = new StringBuilder(packageNameLength + 463 + stalenessLength + immediateLength + flexibleLength + immediateDestructiveLength + flexibleDestructiveLength);
      builder.append("AppUpdateInfo{packageName=");
      builder.append(packageName);
      builder.append(", availableVersionCode=");
      builder.append(this.availableVersionCode);
      builder.append(", updateAvailability=");
      builder.append(this.updateAvailability);
      builder.append(", installStatus=");
      builder.append(this.installStatus);
      builder.append(", clientVersionStalenessDays=");
      builder.append(stalenessText);
      builder.append(", updatePriority=");
      builder.append(this.updatePriority);
      builder.append(", bytesDownloaded=");
      builder.append(this.bytesDownloaded);
      builder.append(", totalBytesToDownload=");
      builder.append(this.totalBytesToDownload);
      builder.append(", additionalSpaceRequired=");
      builder.append(this.additionalSpaceRequired);
      builder.append(", assetPackStorageSize=");
      builder.append(this.assetPackStorageSize);
      builder.append(", immediateUpdateIntent=");
      builder.append(immediateText);
      StringBuilderUtils.appendFour(builder, ", flexibleUpdateIntent=", flexibleText, ", immediateDestructiveUpdateIntent=", immediateDestructiveText);
      return StringBuilderUtils.appendThreeToString(builder, ", flexibleDestructiveUpdateIntent=", flexibleDestructiveText, "}");
   }
}
