/*
 * Holds one fuel entry with two String labels and two int codes.
 */
package com.melravan.driverapp.bean.own;

/**
 * One fuel in the fuel picker.
 */
public class PopBottomSelectFuelTypeItem {
    public String fuel;
    /**
     * fuelMode and fuelType are ints that read 0 until set, so an unset item cannot be told apart
     * from one whose code is 0.
     */
    public int fuelMode;
    public int fuelType;
    public String fuelTypeName;

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public int getFuelMode() {
        return fuelMode;
    }

    public void setFuelMode(int fuelMode) {
        this.fuelMode = fuelMode;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public String getFuelTypeName() {
        return fuelTypeName;
    }

    public void setFuelTypeName(String fuelTypeName) {
        this.fuelTypeName = fuelTypeName;
    }
}
