package unnamed;

/**
 * One tile of the avatar grid (an entry of the AA reply's data.newArray2). Sorted owned first,
 * then by price, so free and owned avatars lead the grid.
 */
public class AvatarItem implements Comparable<AvatarItem> {

    public String avatarId;
    public String avatarPath;
    public long avatarPrice;
    /** 1 when the user owns this avatar. */
    public int isPurchased;
    public boolean selected;

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public long getAvatarPrice() {
        return avatarPrice;
    }

    public void setAvatarPrice(long avatarPrice) {
        this.avatarPrice = avatarPrice;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased) {
        this.isPurchased = isPurchased;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(AvatarItem other) {
        if ((isPurchased == 1) != (other.isPurchased == 1)) {
            return isPurchased == 1 ? -1 : 1;
        }
        return Long.compare(avatarPrice, other.avatarPrice);
    }
}
