// Stand-in for the app's rental server (for tests and the start command): the in-memory state
// and its wire shapes. Field names are the JSON names the app's Gson models read.
package stubs.server;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    final SecureRandom random = new SecureRandom();
    private Duration clockOffset = Duration.ZERO;
    private int nextId = 1;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();          // bearer token or cookie -> user id
    final Map<Integer, Geofence> geofences = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();  // by qr
    final Map<Integer, Rental> rentals = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();         // phone -> last code sent
    final Map<Integer, String> smsPhone = new HashMap<>();        // user id -> phone waiting for its code
    final Map<String, String> emailCodes = new HashMap<>();       // email -> last code sent
    final Map<String, Boolean> cards = new HashMap<>();           // stripe source -> pays (set by tests only)
    final Map<String, Promo> promoCodes = new HashMap<>();
    final Map<String, boolean[]> truckerCodes = new HashMap<>();  // code -> {isTruck, isGM}
    final Map<String, Company> companies = new HashMap<>();
    final Map<String, String> packageUnlockCodes = new HashMap<>(); // "type|code" -> type
    final List<PackageOffer> offers = new ArrayList<>();
    final List<SafetyPage> safetyPages = new ArrayList<>();
    final List<Survey> surveys = new ArrayList<>();
    final List<Map<String, Object>> surveyAnswers = new ArrayList<>();
    final Map<Integer, byte[]> photos = new HashMap<>();
    String statsPassword;  // none until a test sets one
    final Map<String, String> serverAttributes = new LinkedHashMap<>();  // set by tests, e.g. androidMinAppVersionUrl

    synchronized int id() { return nextId++; }

    Instant now() { return Instant.now().plus(clockOffset); }

    void advance(Duration d) { clockOffset = clockOffset.plus(d); }

    String iso(Instant t) { return t == null ? null : DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.ofInstant(t.truncatedTo(java.time.temporal.ChronoUnit.MILLIS), ZoneOffset.UTC)); }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        b.append(1 + random.nextInt(9));
        while (b.length() < n) b.append(random.nextInt(10));
        return b.toString();
    }

    // ---- wire shapes ----

    static final class User {
        Integer id;
        String name = "", email = "", phone = "";
        Map<String, String> attributes = new LinkedHashMap<>();
        transient String password;
        transient String stripeSource;
        transient int deposit, prepaid, bucks, waivedUnlocks, unpaid, autoRefillAmount;
        transient boolean autoRefill, leaderboardOptIn;
        transient String leaderboardName, avatarUrl, clipperCard;
        transient int loyaltyPoints, freeRides;
        transient Pass pass;
        transient final List<Transaction> transactions = new ArrayList<>();
        transient final List<Receipt> receipts = new ArrayList<>();
        transient final List<String> verifiedEmails = new ArrayList<>();
        transient final List<BoosterEntry> booster = new ArrayList<>();
        transient final java.util.Set<String> redeemed = new java.util.HashSet<>();
        boolean flag(String k) { return "true".equals(attributes.get(k)); }
    }

    /**
     * The geofence types as the app names them: the top-level geofences it offers to choose from are its "area"s
     * (this stand-in's cities, with the code), and their parts with the rates are its "city"s (this stand-in's areas).
     */
    static final String CITY = "area", AREA = "city";

    static final class Geofence {
        Integer id;
        String name, description = "", area;
        Integer calendarId = 0;
        Map<String, String> attributes = new LinkedHashMap<>();
        transient Integer parentId;
        String type() { return attributes.getOrDefault("type", ""); }
    }

    static final class Vehicle {
        transient int id, positionId, areaId;
        transient String qr, type;
        transient double lat, lng, battery;
        transient Integer rentalId;
        transient boolean locked = true;
        transient String state = "DEPLOYED", comment, lastAction, lastActionUser, lastParkingPhoto;
        transient Instant lastUpdate, lastRentalStart, lastRentalEnd, lastActionAt;
        transient int totalRides;
        transient Integer lastRentalMinutes;
        transient final List<String> commands = new ArrayList<>();
    }

    static final class Rental {
        transient int id, userId;
        transient String qr, type, rider;
        transient Instant start, end;
        transient boolean loyaltyCredit;
        transient final List<double[]> path = new ArrayList<>();
        transient Receipt receipt;
    }

    static final class Promo { int bucks, waivedUnlocks; }

    static final class Company { Integer id; String companyName, logoUrl, configServerUrl; transient String code; }

    static final class PackageOffer {
        transient int id, areaId, days, price;
        transient String type, title;
        transient boolean subscription, requiresAccessCode;
        transient final List<String> emailDomains = new ArrayList<>(); // a verified e-mail in one of these is needed
    }

    static final class Pass {
        transient PackageOffer offer;
        transient Instant start, end;
        transient boolean cancelled;
        transient Instant cancelledAt;
    }

    static final class SafetyPage { transient int cityId; String title, text, imageUrl; }

    static final class Survey {
        Integer id, timeout = 30;
        List<Map<String, Object>> questions = new ArrayList<>();
        transient int areaId;
    }

    static final class Transaction {
        String stripeId, createdAt, type, stripeSource, currency = "usd", brand = "Visa", last4;
        Integer amount, amountRefunded = 0;
        Receipt receipt;
        Map<String, Object> modelPackage;
        transient int seq;
    }

    static final class Receipt {
        Integer id, totalBeforeTax, boltBucksUsed, boltBucksGained, totalAfterTax;
        List<Map<String, Object>> products = new ArrayList<>();
        List<Object> taxes = new ArrayList<>();
    }

    static final class BoosterEntry {
        String action, time, bikeQr;
        Double battery, price;
        Integer batteryLevel;
    }
}
