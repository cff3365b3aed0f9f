package app.mapper.balance;

import com.fentetix.bolt.boltserver.model.BoosterEntry;
import com.fentetix.bolt.boltserver.model.BoosterHistory;
import com.fentetix.bolt.domain.model.trucker.TruckerHistory;
import com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry;

import app.core.util.ModelMappersKt;

import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public final class BalanceMapperKt {
    public static final TruckerHistory toDomainBalance(BoosterHistory dto) {
        List<TruckerHistoryEntry> transactions;
        BigDecimal balanceValue = dto.getBalance();
        // BigDecimal.doubleValue can round, so a balance such as 0.1 becomes the nearest double
        // rather than an exact decimal.
        double balance = balanceValue == null ? 0.0 : balanceValue.doubleValue();
        BigDecimal discountValue = dto.getDiscount();
        double discount = discountValue == null ? 0.0 : discountValue.doubleValue();
        List<BoosterEntry> entries = dto.getTransactions();

        if (entries == null) {
            transactions = CollectionsKt.emptyList();
        } else {
            // Entries keep their order in the result.
            transactions = entries.stream().map(it -> toDomainTransaction(it)).collect(Collectors.toList());
        }

        return new TruckerHistory(balance, discount, transactions);
    }

    public static final TruckerHistoryEntry toDomainTransaction(BoosterEntry dto) {

        String action = dto.getAction();
        BigDecimal battery = dto.getBattery();
        Integer batteryLevel = dto.getBatteryLevel();
        // Time stays null when absent, unlike the other fields, which get defaults.
        Date time = dto.getTime() != null?(Date) ModelMappersKt.toDate(dto.getTime()): null;
        String bikeQR = dto.getBikeQr();
        BigDecimal price = dto.getPrice();
        // Example: action null, battery 3.5, batteryLevel null, bikeQr "Q1" and price null give an
        // entry of "", 3.5, 0, time, "Q1", 0.0.
        return new TruckerHistoryEntry(action == null ? "" : dto.getAction(), battery == null ? 0.0 : dto.getBattery().doubleValue(),  batteryLevel == null ? 0 : dto.getBatteryLevel(), time, bikeQR == null ? "" : dto.getBikeQr(), price == null ? 0.0 : dto.getPrice().doubleValue());

    }
}
