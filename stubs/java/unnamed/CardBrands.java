package unnamed;

/**
 * Stand-in for the Dortarix SDK's card brand table (the SDK can't be had here): the brand by the
 * number's leading digits, the Luhn check, and each brand's CVV length.
 */
public class CardBrands {

    public static class Brand {
        public final int iconRes;
        public final String logo;

        public Brand(int iconRes, String logo) {
            this.iconRes = iconRes;
            this.logo = logo;
        }
    }

    public static Brand lookup(String brand) {
        return new Brand(R.drawable.jp_ic_card, brand == null ? "" : brand.toUpperCase());
    }

    /** The lowest CVV value taken: all zeros is no CVV. */
    public static int getMinCvv(String brand) {
        return 1;
    }

    public static int getCvvLength(String cardType) {
        return "AMEX".equals(cardType) ? 4 : 3;
    }

    public static BinInfo detectBin(String number) {
        String n = number == null ? "" : number.replaceAll("\\D", "");
        String type = n.startsWith("4") ? "VISA"
                : n.matches("^(5[1-5]|2[2-7]).*") ? "MASTERCARD"
                : n.matches("^3[47].*") ? "AMEX"
                : n.matches("^(60|65|81|82|508).*") ? "RUPAY"
                : n.matches("^(50|5[6-9]|6[1-9]).*") ? "MAESTRO" : "";
        return new BinInfo(type, type.isEmpty() ? 0 : R.drawable.jp_ic_card);
    }

    public static boolean isValidCardNumber(String number) {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
