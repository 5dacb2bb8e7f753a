-- Stand-in written for this project: the tables and seed rows of the stub server's device module
-- (DeviceOperations): geofences, tracking reports, push feedback and uploaded log files.

-- A geofence zone, sent to the devices of its organisation (or to one device) by getGeofenceDetails.
create table geofence_zone (
    zone_id   int auto_increment primary key,
    org_id    int          not null references organisation(org_id),
    device_id varchar(64),           -- null: every device of the organisation
    name      varchar(100) not null,
    type      varchar(1)   not null, -- as TRIGeofenceService reads it: 1 rectangle, 2 polygon, 3 circle
    distance  int          not null  -- circle radius in metres, 0 for the other shapes
);

-- The points of a zone in order: two opposite corners of a rectangle, the vertices of a polygon
-- (the first repeated last to close it), the centre of a circle.
create table geofence_point (
    zone_id     int    not null references geofence_zone(zone_id),
    sequence_no int    not null,
    latitude    double not null,
    longitude   double not null,
    primary key (zone_id, sequence_no)
);

-- A tracking report of a device (sendJobActivities with a tracking message type): a position
-- sample, or an event at the last position (alarm, geofence entry/exit, trip start/end, data usage).
create table location_report (
    id               int auto_increment primary key,
    device_id        int          not null references device(id),
    msg_type         varchar(2)   not null, -- TRICommonValues MESSAGE_TYPE_*: 1 location/alarm, 9/10 geofence entry/exit, 12/13 trip start/end, 14 data usage
    latitude         double       not null,
    longitude        double       not null,
    reported_at      timestamp    not null, -- the device's UTC time
    speed            double       not null,
    gps_valid        boolean      not null,
    bit_alarm        boolean      not null,
    alarm_desc       varchar(500) not null, -- for an event: "message,0,0,0,Good,,0"
    mobile_unique_id varchar(100) not null,
    received_at      timestamp    default current_timestamp not null
);

-- Device status a push command "2" asked for (sendPushFeedback).
create table push_feedback (
    id               int auto_increment primary key,
    device_id        int           not null references device(id),
    feedback_type    varchar(1)    not null, -- 1 tracking window, 2 stored rows "all#valid", 3 running services, 4 last location "lat#lon"
    feedback         varchar(4000) not null,
    sent_at          timestamp     not null, -- the device's UTC time
    mobile_unique_id varchar(100)  not null,
    received_at      timestamp     default current_timestamp not null
);

-- A log file a device uploaded (sendFileServer).
create table device_log_file (
    id          int auto_increment primary key,
    device_id   int          not null references device(id),
    file_name   varchar(255) not null,
    content     blob         not null,
    received_at timestamp    default current_timestamp not null
);

-- DAB tracks all day: its depot (circle), yard (rectangle) and service area (polygon).
insert into geofence_zone(org_id, name, type, distance) values
    ((select org_id from organisation where org_code = 'DAB'), 'Guindy depot', '3', 300),
    ((select org_id from organisation where org_code = 'DAB'), 'Ambattur yard', '1', 0),
    ((select org_id from organisation where org_code = 'DAB'), 'T Nagar service area', '2', 0);
insert into geofence_point(zone_id, sequence_no, latitude, longitude) values
    ((select zone_id from geofence_zone where name = 'Guindy depot'), 1, 13.0067, 80.2206),
    ((select zone_id from geofence_zone where name = 'Ambattur yard'), 1, 13.1143, 80.1548),
    ((select zone_id from geofence_zone where name = 'Ambattur yard'), 2, 13.1201, 80.1627),
    ((select zone_id from geofence_zone where name = 'T Nagar service area'), 1, 13.0450, 80.2300),
    ((select zone_id from geofence_zone where name = 'T Nagar service area'), 2, 13.0450, 80.2420),
    ((select zone_id from geofence_zone where name = 'T Nagar service area'), 3, 13.0350, 80.2420),
    ((select zone_id from geofence_zone where name = 'T Nagar service area'), 4, 13.0350, 80.2300),
    ((select zone_id from geofence_zone where name = 'T Nagar service area'), 5, 13.0450, 80.2300);
