/*
 * Data holder for one listed tournament. Boxed numbers are null when the server omits them, while
 * startCountDown and joinable default to 0 and false. Only registrationStatus and numRegistrations
 * have setters, so they are the fields changed through methods on a loaded instance.
 */
package unnamed;

import java.util.Map;

/**
 * One tournament as the server lists it (LIST_TOURNAMENTS, GET_TOURNAMENT). prizePot is keyed by
 * the max player count ("4" -> total prize); distribution is keyed the same way and gives each
 * rank's prize ("4" -> {"1": 60.0, "2": 30.0}).
 */
public class TournamentInfo {
    public Long ltid;
    public String name;
    public Long startTime;
    public int startCountDown;
    public String registrationStatus;
    public boolean joinable;
    public Integer numRegistrations;
    public Integer maxParticipants;
    /**
     * prizePot and distribution are keyed by a player count as text, so an Integer count must go
     * through String.valueOf first: 4 gives the key "4".
     */
    public Integer maxNumberOfPlayers;
    public Integer entryFee;
    public String tournamentType;
    /**
     * In the class example, prizePot.get("4") gives the total prize for four-player games.
     */
    public Map<String, Float> prizePot;
    public String description;
    /**
     * The outer key is the player count and the inner key the rank as text:
     * distribution.get("4").get("2") gives 30.0 in the class example.
     */
    public Map<String, Map<String, Float>> distribution;
    public String cardFooterMessage;

    public Long getLtid() {
        return ltid;
    }

    public String getName() {
        return name;
    }

    public Long getStartTime() {
        return startTime;
    }

    public int getStartCountDown() {
        return startCountDown;
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    /**
     * A status can change on an already loaded instance.
     */
    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public boolean isJoinable() {
        return joinable;
    }

    public Integer getNumRegistrations() {
        return numRegistrations;
    }

    /**
     * Takes an Integer, so a boxed count such as TournamentCount's numRegistrations can be passed
     * as it is.
     */
    public void setNumRegistrations(Integer numRegistrations) {
        this.numRegistrations = numRegistrations;
    }

    public Integer getMaxParticipants() {
        return maxParticipants;
    }

    public Integer getMaxNumberOfPlayers() {
        return maxNumberOfPlayers;
    }

    public Integer getEntryFee() {
        return entryFee;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public Map<String, Float> getPrizePot() {
        return prizePot;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, Map<String, Float>> getDistribution() {
        return distribution;
    }

    public String getCardFooterMessage() {
        return cardFooterMessage;
    }
}
