// The page API template of the MAG250 interfaces; it wires no calls yet.
