-- Stand-in written for this project: the people-and-money tables of the stub backend server
-- (StubServer, H2), run after dispatch.sql by PeopleOperations. A manager's view of the other
-- executives of the organisation (their jobs, notification switch, performance), attendance punches,
-- leave requests, the battery stock list, invoices with their lines and payments, and the page the
-- Prerequisite screen shows.
--
-- Executives are the app_user rows of an organisation. The app names an executive by the "model code"
-- of their phone: the device id of their latest login (user_login), or, for an executive who has not
-- logged in yet, the device id of the phone the organisation issued (executive.issued_device_id).

-- What the manager screens keep per executive: the issued phone and the notification switch
-- (enablenotification1: the manager is told of this executive's job events). A user with no row has
-- no issued phone and notifications off.
create table executive (
    user_id              int         primary key references app_user(user_id),
    issued_device_id     varchar(64),
    notification_enabled boolean     default false not null
);

-- A shift in (punch_type 1) or shift out (0) with where it was made (setPunch). One shift in and then
-- one shift out per day; punched_at is the device's local time.
create table attendance_punch (
    punch_id    int auto_increment primary key,
    user_id     int          not null references app_user(user_id),
    punch_type  int          not null,
    punched_at  timestamp    not null,
    latitude    double       not null,
    longitude   double       not null,
    address     varchar(300) not null,
    received_at timestamp    default current_timestamp not null
);

-- A leave request of an executive (saveLeave). status: Pending (applied, may be edited), Approved or
-- Rejected by another executive of the organisation (updateLeave), Cancelled by the applicant
-- (cancelLeaveEmp, also an approved one). Sessions are "First Half" / "Second Half" of the first and
-- last day.
create table leave_request (
    leave_id      int auto_increment primary key,
    user_id       int          not null references app_user(user_id),
    applied_on    date         not null,
    from_date     date         not null,
    to_date       date         not null,
    session_from  varchar(12)  not null,
    session_to    varchar(12)  not null,
    leave_type    varchar(20)  default 'Casual Leave' not null, -- the app applies no other kind
    reason        varchar(200) not null,
    status        varchar(10)  not null,
    remarks       varchar(200),                                -- the approver's remark
    decided_by    int references app_user(user_id),
    cancel_reason varchar(200)                                 -- the applicant's reason for cancelling
);

-- The part code of each battery model an organisation stocks (dispatch.sql battery_model): the
-- Inventory screen lists the models with their available quantity.
create table battery_part (
    model_id  int         primary key references battery_model(id),
    part_code varchar(20) not null
);

-- An invoice raised for a customer (saveInvoiceDetails). Amounts are whole rupees as the app works
-- them out: sub_total = sum of the lines, nett = sub_total - discount + tax.
create table invoice (
    invoice_id   int auto_increment primary key,
    org_id       int          not null references organisation(org_id),
    invoice_no   varchar(20)  not null,
    invoice_date date         not null,
    customer_id  int          not null references customer(customer_id),
    user_id      int          not null references app_user(user_id), -- who raised it
    remark       varchar(200) not null,
    total_qty    int          not null,
    sub_total    int          not null,
    discount     int          not null,
    tax          int          not null,
    nett         int          not null,
    unique (org_id, invoice_no)
);

create table invoice_line (
    invoice_id       int          not null references invoice(invoice_id),
    seq              int          not null,
    item_description varchar(100) not null,
    qty              int          not null,
    amount           int          not null, -- the unit price
    total_amount     int          not null,
    primary key (invoice_id, seq)
);

-- A payment collected against an invoice (updateInvoiceDetails); it is Paid once they reach its nett.
create table invoice_payment (
    payment_id int auto_increment primary key,
    invoice_id int       not null references invoice(invoice_id),
    user_id    int       not null references app_user(user_id), -- who collected it
    amount     int       not null,
    paid_on    date      not null
);

-- The address of an organisation's prerequisite page (getPreRequisiteUrl).
create table prerequisite_page (
    org_id int          primary key references organisation(org_id),
    url    varchar(300) not null
);

-- ---------------------------------------------------------------- seed rows
-- DAB: imran (seed.sql) manages; ravi and salim are field executives who have not logged in yet.
insert into app_user(org_id, user_name, password, display_name, is_sales, menu)
    select o.org_id, t.name, t.name || '@123', t.display_name, false, t.menu from organisation o
    cross join (values ('ravi', 'Ravi Shankar', '0,1,3,21,22'), ('salim', 'Salim Basha', '0,1,21,22'))
        as t(name, display_name, menu)
    where o.org_code = 'DAB';
insert into executive(user_id, issued_device_id, notification_enabled)
    select u.user_id, t.device, t.notify from app_user u join organisation o on o.org_id = u.org_id
    cross join (values ('ravi', 'a1b2c3d4e5f60001', true), ('salim', 'a1b2c3d4e5f60002', false)) as t(name, device, notify)
    where o.org_code = 'DAB' and u.user_name = t.name;

-- Their jobs, due around the day the server starts: ravi has one of each state (a new job due
-- tomorrow, one past due, accepted, under way, two completed - one on time, one late - and a declined
-- one), salim a new, an accepted and a completed one.
insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,
        created_on, task_hours, latitude, longitude, completed_on, rating, remarks)
    select u.org_id, 'DAB-' || (u.user_id * 100 + t.n), c.customer_id, u.user_id, t.purpose, t.status, t.priority, 1,
           dateadd('HOUR', t.due_hour, cast(dateadd('DAY', t.due_day, current_date) as timestamp)),
           dateadd('DAY', -3, current_timestamp), 1, c.latitude, c.longitude,
           case when t.done_hour is null then null else dateadd('HOUR', t.done_hour, cast(current_date as timestamp)) end,
           case when t.done_hour is null then null else '4' end,
           case when t.done_hour is null then null else 'Battery fitted and tested' end
    from app_user u join organisation o on o.org_id = u.org_id
    cross join (values
        ('ravi', 1, 'Pending',     'C002', 'Battery check',          2,  1, 10, null),
        ('ravi', 2, 'Pending',     'C003', 'Jump start',             1, -1, 15, null),
        ('ravi', 3, 'Accepted',    'C001', 'Battery replacement',    1,  0, 18, null),
        ('ravi', 4, 'In-Progress', 'C003', 'Alternator check',       2,  1, 12, null),
        ('ravi', 5, 'Completed',   'C001', 'Battery replacement',    1,  1,  9, 11),
        ('ravi', 6, 'Completed',   'C002', 'Terminal cleaning',      3,  0,  1,  9),
        ('ravi', 7, 'Decline',     'C003', 'Battery check',          3,  1, 16, null),
        ('salim', 1, 'Pending',    'C001', 'Battery check',          2,  1, 11, null),
        ('salim', 2, 'Completed',  'C002', 'Battery replacement',    1,  0, 12, 10),
        ('salim', 3, 'Accepted',   'C003', 'Jump start',             1,  0, 17, null)
    ) as t(name, n, status, customer, purpose, priority, due_day, due_hour, done_hour)
    join customer c on c.org_id = u.org_id and c.customer_code = t.customer
    where o.org_code = 'DAB' and u.user_name = t.name;
-- Every DAB job is a battery call (as in dispatch.sql).
insert into battery_job(job_id, call_log_code, required_on, batt_type_id, car_make, car_model, car_year, car_battery,
        battery_price, scrap, battery_condition, warranty, warranty_expiry, discount, discount_perc, vat_perc,
        additional_price, final_price, partner, membership, brand_replace, technician_remarks, planned_hours, actual_hours)
    select j.job_id, 'CL' || j.job_id, j.due_on,
           (select min(t.id) from battery_call_type t where t.org_id = j.org_id), 'Maruti', 'Swift', '2021',
           'Exide 65Ah', '6100', '300', 'Weak', '24 Months', '01-01-2028', '0', '0', '5', '0', '6405',
           'City Motors', 'Gold Member', 'Exide', 'Check the charging', '1', '0'
    from job j where j.job_id not in (select job_id from battery_job)
        and j.org_id in (select org_id from organisation where org_code = 'DAB');

-- Leave: ravi has applied for two days next week, salim's leave of last week was approved.
insert into leave_request(user_id, applied_on, from_date, to_date, session_from, session_to, reason, status, remarks, decided_by)
    select u.user_id, dateadd('DAY', t.applied, current_date), dateadd('DAY', t.from_day, current_date),
           dateadd('DAY', t.to_day, current_date), 'First Half', 'Second Half', t.reason, t.status, t.remarks,
           case when t.status = 'Pending' then null
                else (select m.user_id from app_user m where m.org_id = u.org_id and m.user_name = 'imran') end
    from app_user u join organisation o on o.org_id = u.org_id
    cross join (values
        ('ravi',  -1,   5,  6, 'Family function', 'Pending',  null),
        ('salim', -14, -9, -8, 'Medical check-up', 'Approved', 'Get well soon')
    ) as t(name, applied, from_day, to_day, reason, status, remarks)
    where o.org_code = 'DAB' and u.user_name = t.name;

-- Attendance: imran shifted in and out yesterday.
insert into attendance_punch(user_id, punch_type, punched_at, latitude, longitude, address)
    select u.user_id, t.punch_type, dateadd('HOUR', t.at_hour, cast(dateadd('DAY', -1, current_date) as timestamp)),
           13.0067, 80.2206, '14 Anna Salai, Guindy, Chennai 600032'
    from app_user u join organisation o on o.org_id = u.org_id
    cross join (values (1, 9), (0, 18)) as t(punch_type, at_hour)
    where o.org_code = 'DAB' and u.user_name = 'imran';

-- Battery part codes (DAB/BAT battery models).
insert into battery_part(model_id, part_code)
    select b.id, case b.name when 'Amaron 55Ah' then 'AMR-55' when 'Exide 65Ah' then 'EXD-65' else 'VRT-70' end
    from battery_model b;

-- Invoices of DAB: one unpaid and one paid from yesterday, and an older paid one (three weeks ago).
insert into invoice(org_id, invoice_no, invoice_date, customer_id, user_id, remark, total_qty, sub_total, discount, tax, nett)
    select o.org_id, t.no, dateadd('DAY', t.age, current_date), c.customer_id, u.user_id, t.remark, t.qty, t.sub_total,
           t.discount, t.tax, t.sub_total - t.discount + t.tax
    from organisation o join app_user u on u.org_id = o.org_id and u.user_name = 'imran'
    cross join (values
        ('INV-0001', -21, 'C003', 'Fleet batteries',  4, 20800, 800, 1000),
        ('INV-0002',  -1, 'C001', 'Replacement',      3, 10900, 400,  500),
        ('INV-0003',  -1, 'C002', 'Jump start kit',   1,  1500,   0,   75)
    ) as t(no, age, customer, remark, qty, sub_total, discount, tax)
    join customer c on c.org_id = o.org_id and c.customer_code = t.customer
    where o.org_code = 'DAB';
insert into invoice_line(invoice_id, seq, item_description, qty, amount, total_amount)
    select i.invoice_id, t.seq, t.item, t.qty, t.amount, t.qty * t.amount
    from invoice i join organisation o on o.org_id = i.org_id
    cross join (values
        ('INV-0001', 1, 'Amaron 55Ah', 4, 5200),
        ('INV-0002', 1, 'Exide 65Ah',  1, 6100),
        ('INV-0002', 2, 'Terminal set', 2, 2400),
        ('INV-0003', 1, 'Jump start',  1, 1500)
    ) as t(no, seq, item, qty, amount)
    where o.org_code = 'DAB' and i.invoice_no = t.no;
insert into invoice_payment(invoice_id, user_id, amount, paid_on)
    select i.invoice_id, i.user_id, i.nett, i.invoice_date from invoice i
    where i.invoice_no in ('INV-0001', 'INV-0003') and i.org_id in (select org_id from organisation where org_code = 'DAB');

-- Prerequisite pages of the battery-service organisations.
insert into prerequisite_page(org_id, url)
    select org_id, 'https://' || lower(org_code) || '.gartalor.example/prerequisites.html' from organisation
    where org_code in ('DAB', 'BAT');
