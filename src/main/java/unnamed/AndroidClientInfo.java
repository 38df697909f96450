/*
 * Immutable holder for eight Android device details (SDK level, model, hardware, device, product,
 * OS build, manufacturer, fingerprint), each of which may be null. Instances are made only through
 * the nested builder, whose public setters store values and return the builder so calls can be
 * chained. `build()` copies the builder's current fields into a new object, so later setter calls
 * do not change objects already built and one builder can produce several. `equals`, `hashCode`
 * and `toString` each cover all eight fields in the same order, so two objects with the same
 * values compare equal and hash alike.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
   public final Integer sdkVersion;
   public final String model;
   public final String hardware;
   public final String device;
   public final String product;
   public final String osBuild;
   public final String manufacturer;
   public final String fingerprint;

   /**
    * Private, so `AndroidClientInfoBuilder.build()` is the only path that creates an instance;
    * every argument is stored as given, nulls included.
    */
   private AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint) {
      this.sdkVersion = sdkVersion;
      this.model = model;
      this.hardware = hardware;
      this.device = device;
      this.product = product;
      this.osBuild = osBuild;
      this.manufacturer = manufacturer;
      this.fingerprint = fingerprint;
   }

   @Override
   public final String getDevice() {
      return this.device;
   }

   @Override
   public final String getFingerprint() {
      return this.fingerprint;
   }

   @Override
   public final String getHardware() {
      return this.hardware;
   }

   @Override
   public final String getManufacturer() {
      return this.manufacturer;
   }

   @Override
   public final String getModel() {
      return this.model;
   }

   @Override
   public final String getOsBuild() {
      return this.osBuild;
   }

   @Override
   public final String getProduct() {
      return this.product;
   }

   @Override
   public final Integer getSdkVersion() {
      return this.sdkVersion;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof ClientInfo) {
         Integer sdkVersion = this.sdkVersion;
         // Null-safe comparison repeated for each field: two nulls count as equal, and a null
         // never equals a non-null value.
         if (sdkVersion == null ? ((AndroidClientInfo) o).sdkVersion == null : sdkVersion.equals(((AndroidClientInfo) o).sdkVersion)) {
            String model = this.model;
            if (model == null ? ((AndroidClientInfo) o).model == null : model.equals(((AndroidClientInfo) o).model)) {
               String hardware = this.hardware;
               if (hardware == null ? ((AndroidClientInfo) o).hardware == null : hardware.equals(((AndroidClientInfo) o).hardware)) {
                  String device = this.device;
                  if (device == null ? ((AndroidClientInfo) o).device == null : device.equals(((AndroidClientInfo) o).device)) {
                     String product = this.product;
                     if (product == null ? ((AndroidClientInfo) o).product == null : product.equals(((AndroidClientInfo) o).product)) {
                        String osBuild = this.osBuild;
                        if (osBuild == null ? ((AndroidClientInfo) o).osBuild == null : osBuild.equals(((AndroidClientInfo) o).osBuild)) {
                           String manufacturer = this.manufacturer;
                           if (manufacturer == null ? ((AndroidClientInfo) o).manufacturer == null : manufacturer.equals(((AndroidClientInfo) o).manufacturer)) {
                              String fingerprint = this.fingerprint;
                              if (fingerprint == null ? ((AndroidClientInfo) o).fingerprint == null : fingerprint.equals(((AndroidClientInfo) o).fingerprint)) {
                                 return true;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         return false;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      Integer sdkVersion = this.sdkVersion;
      // Seeds the hash from the SDK version, where null counts as 0, then XORs with 1000003 and
      // multiplies by 1000003; for example, a null SDK version gives 1000003 * 1000003 under int
      // overflow.
      int hash = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
      String model = this.model;
      // Each later field is folded in the same way: XOR its hash (0 for null) into the running
      // value, then multiply by 1000003 so that field order changes the result.
      hash = (hash ^ (model == null ? 0 : model.hashCode())) * 1000003;
      String hardware = this.hardware;
      hash = (hash ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
      String device = this.device;
      hash = (hash ^ (device == null ? 0 : device.hashCode())) * 1000003;
      String product = this.product;
      hash = (hash ^ (product == null ? 0 : product.hashCode())) * 1000003;
      String osBuild = this.osBuild;
      hash = (hash ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
      String manufacturer = this.manufacturer;
      hash = (hash ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
      String fingerprint = this.fingerprint;
      // The last field is XORed in without the final multiply.
      return hash ^ (fingerprint == null ? 0 : fingerprint.hashCode());
   }

   @Override
   public final String toString() {
      return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + "}";
   }

   /**
    * Mutable builder with public fields; any field left unset stays null in the built object.
    */
   public static final class AndroidClientInfoBuilder extends ClientInfoBuilder {
      public Integer sdkVersion;
      public String model;
      public String hardware;
      public String device;
      public String product;
      public String osBuild;
      public String manufacturer;
      public String fingerprint;

      @Override
      public final ClientInfoBuilder setSdkVersion(Integer sdkVersion) {
         this.sdkVersion = sdkVersion;
         return this;
      }

      @Override
      public final ClientInfoBuilder setModel(String model) {
         this.model = model;
         return this;
      }

      @Override
      public final ClientInfoBuilder setHardware(String hardware) {
         this.hardware = hardware;
         return this;
      }

      @Override
      public final ClientInfoBuilder setDevice(String device) {
         this.device = device;
         return this;
      }

      @Override
      public final ClientInfoBuilder setProduct(String product) {
         this.product = product;
         return this;
      }

      @Override
      public final ClientInfoBuilder setOsBuild(String osBuild) {
         this.osBuild = osBuild;
         return this;
      }

      @Override
      public final ClientInfoBuilder setManufacturer(String manufacturer) {
         this.manufacturer = manufacturer;
         return this;
      }

      @Override
      public final ClientInfoBuilder setFingerprint(String fingerprint) {
         this.fingerprint = fingerprint;
         return this;
      }

      @Override
      public final ClientInfo build() {
         // Passes the current field values to the private constructor; the builder keeps its
         // state, so a second call makes an equal but separate object.
         return new AndroidClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint);
      }
   }
}
